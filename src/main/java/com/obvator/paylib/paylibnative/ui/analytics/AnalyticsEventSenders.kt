/*
 * Wraps each analytics event in an extension function on AnalyticsReporter, so callers report
 * screen, payment, dialog, card-form and bank-app actions without building AnalyticsEvent values
 * themselves. Most functions hand a single event straight to send, either fixed or filled from
 * their parameters. sendPaymentError is the one that inspects its input: it maps a failure to a
 * code and a text and then sends two events. No state is kept here, so events reach the reporter
 * in whatever order callers invoke these functions.
 */
package com.obvator.paylib.paylibnative.ui.analytics

import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayHolder
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure

internal fun AnalyticsReporter.sendScreenOpened() {
    send(AnalyticsEvent.ScreenOpened)
}

internal fun AnalyticsReporter.sendScreenClosed() {
    send(AnalyticsEvent.ScreenClosed)
}

internal fun AnalyticsReporter.sendPaymentMethodDeselected(paymentMethod: AnalyticsPaymentMethod?) {
    send(AnalyticsEvent.PaymentsPayFailed(paymentMethod = paymentMethod))
}

internal fun AnalyticsReporter.sendPaymentMethodSelected(paymentMethod: AnalyticsPaymentMethod?) {
    send(AnalyticsEvent.PaymentsPaySucceeded(paymentMethod = paymentMethod))
}

internal fun AnalyticsReporter.sendPayButtonClicked(paymentWay: PaymentWayHolder.PaymentWay) {
    send(AnalyticsEvent.PayButtonClicked(paymentWay = paymentWay))
}

internal fun AnalyticsReporter.sendPaymentWaySelected(paymentWay: PaymentWayHolder.PaymentWay) {
    send(AnalyticsEvent.PaymentWaySelected(paymentWay = paymentWay))
}

/**
 * Both values may be null and are forwarded unchanged; nothing here checks or fills them.
 */
internal fun AnalyticsReporter.sendErrorCode(code: String?, traceId: String?) {
    send(AnalyticsEvent.PaylibSdkFailed(code, traceId))
}

/**
 * The list is sent as given, with no filtering or deduplication, and an empty list still produces
 * an event.
 */
internal fun AnalyticsReporter.sendInstalledPackages(
    packages: List<String>,
) {
    send(AnalyticsEvent.PaySheetPaymentSBPMissedPackages(packages))
}


/**
 * The selected bank's name and package are sent alongside the full installed list, so the selected
 * package is expected to appear among installedApps.
 */
internal fun AnalyticsReporter.sendSelectedBankApp(
    selectedAppBankName: String,
    selectedAppPackageName: String,
    installedApps: List<String>,
) {
    send(
        AnalyticsEvent.PaySheetPaymentSBP(
            selectedAppBankName = selectedAppBankName,
            selectedAppPackageName = selectedAppPackageName,
            installedApps = installedApps,
        )
    )
}

internal fun AnalyticsReporter.sendPaymentError(error: Throwable?) {
    // Backend failures that carry an HTTP response use httpCode, while NoInternetError and
    // ParseError give no code. A PayLibServiceFailure joins its non-null description and
    // userMessage with "; ". For example, "timeout" and "Try again" become "timeout; Try again",
    // and a description alone stays as "timeout". Any other throwable, including null, falls to
    // else and yields a null code and null text.
    val (code, errorText) = when (error) {
        is PayLibBackendFailure.AuthError -> error.httpCode to error.description
        is PayLibBackendFailure.ServerError -> error.httpCode to error.description
        is PayLibBackendFailure.ClientError -> error.httpCode to error.description
        is PayLibBackendFailure.UnspecifiedError -> error.httpCode to error.description
        is PayLibBackendFailure.NoInternetError -> null to error.description
        is PayLibBackendFailure.ParseError -> null to error.description
        is PayLibServiceFailure -> error.code to listOfNotNull(
            error.description,
            error.userMessage,
        ).joinToString("; ")

        else -> null to null
    }
    // Sent even when both code and text are null. code?.toString() keeps a missing code as null
    // rather than the string "null".
    send(AnalyticsEvent.PaylibInvoiceLoadingFail(code?.toString(), errorText))
    // This second event always follows the first. It tags the failure with the fixed source
    // "paylib" and carries only the code, not the text.
    send(AnalyticsEvent.PaymentsError("paylib", code?.toString()))

}

/**
 * The names are forwarded as given, and an empty list still sends an event.
 */
internal fun AnalyticsReporter.sendPaymentMethods(paymentMethods: List<String>) {
    send(AnalyticsEvent.PaySheetPaymentAvailableMethods(paymentMethods))
}

/**
 * Reports the new toggle state: true means saving the card is now chosen.
 */
internal fun AnalyticsReporter.sendSaveCardToggled(isSaveCardSelected: Boolean) {
    send(AnalyticsEvent.PaySheetSaveCardSelected(isSaveCardSelected = isSaveCardSelected))
}

internal fun AnalyticsReporter.sendPaymentStarted() {
    send(AnalyticsEvent.PaymentStarted)
}

internal fun AnalyticsReporter.sendPaymentCancelled() {
    send(AnalyticsEvent.PaymentCancelled)
}

internal fun AnalyticsReporter.sendPaymentRetried() {
    send(AnalyticsEvent.PaymentRetried)
}

internal fun AnalyticsReporter.sendPaymentClosed() {
    send(AnalyticsEvent.PaymentClosed)
}

internal fun AnalyticsReporter.sendPaymentSucceeded() {
    send(AnalyticsEvent.PaymentSucceeded)
}

internal fun AnalyticsReporter.sendBackPressed() {
    send(AnalyticsEvent.BackPressed)
}

internal fun AnalyticsReporter.sendButtonTapped() {
    send(AnalyticsEvent.ButtonTapped)
}

internal fun AnalyticsReporter.sendDialogShown() {
    send(AnalyticsEvent.DialogShown)
}

internal fun AnalyticsReporter.sendDialogDismissed() {
    send(AnalyticsEvent.DialogDismissed)
}

internal fun AnalyticsReporter.sendRetryTapped() {
    send(AnalyticsEvent.RetryTapped)
}

internal fun AnalyticsReporter.sendConfirmTapped() {
    send(AnalyticsEvent.ConfirmTapped)
}

internal fun AnalyticsReporter.sendCloseTapped() {
    send(AnalyticsEvent.CloseTapped)
}

internal fun AnalyticsReporter.sendPayTapped() {
    send(AnalyticsEvent.PayTapped)
}

internal fun AnalyticsReporter.sendLoadingStarted() {
    send(AnalyticsEvent.LoadingStarted)
}

internal fun AnalyticsReporter.sendLoadingFinished() {
    send(AnalyticsEvent.LoadingFinished)
}

internal fun AnalyticsReporter.sendSbolPayOpened() {
    send(AnalyticsEvent.SbolPayOpened)
}

internal fun AnalyticsReporter.sendBankAppOpened() {
    send(AnalyticsEvent.BankAppOpened)
}

internal fun AnalyticsReporter.sendCardFormShown() {
    send(AnalyticsEvent.CardFormShown)
}

internal fun AnalyticsReporter.sendCardFormSubmitted() {
    send(AnalyticsEvent.CardFormSubmitted)
}

internal fun AnalyticsReporter.sendCardFormCancelled() {
    send(AnalyticsEvent.CardFormCancelled)
}

internal fun AnalyticsReporter.sendWebPayOpened() {
    send(AnalyticsEvent.WebPayOpened)
}

internal fun AnalyticsReporter.sendWebPayClosed() {
    send(AnalyticsEvent.WebPayClosed)
}

internal fun AnalyticsReporter.sendMobilePayOpened() {
    send(AnalyticsEvent.MobilePayOpened)
}

internal fun AnalyticsReporter.sendMobilePayClosed() {
    send(AnalyticsEvent.MobilePayClosed)
}

/**
 * Reports only that the methods list is visible and carries no names; the list itself goes through
 * sendPaymentMethods.
 */
internal fun AnalyticsReporter.sendPaymentMethodsShown() {
    send(AnalyticsEvent.PaymentMethodsShown)
}
