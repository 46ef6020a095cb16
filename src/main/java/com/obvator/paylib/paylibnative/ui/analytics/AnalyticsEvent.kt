/*
 * Defines the closed set of analytics events that the payment UI code can build. Each case is
 * either a singleton object with no data or a data class that carries event details. Because the
 * hierarchy is sealed and internal, a `when` over AnalyticsEvent can be exhaustive. Adding a case
 * then forces every such `when` used as an expression to handle it. Data-class cases compare by
 * their fields, while object cases compare by identity.
 */
package com.obvator.paylib.paylibnative.ui.analytics

import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayHolder

/**
 * Sealed subclasses must be declared in this package and module, so no code elsewhere can add
 * cases.
 */
internal sealed class AnalyticsEvent {
    object PaymentsEventA0 : AnalyticsEvent()
    object PaymentsEventH0 : AnalyticsEvent()
    object PaymentsEventB0 : AnalyticsEvent()
    object PaymentsEventC0 : AnalyticsEvent()
    object PaymentsEventK0 : AnalyticsEvent()
    object PaymentsEventR : AnalyticsEvent()
    object PaymentsEventS : AnalyticsEvent()
    /**
     * paymentMethod may be null, so this event can be created without a payment method;
     * PaymentsPaySucceeded below follows the same rule.
     */
    data class PaymentsPayFailed(
        val paymentMethod: AnalyticsPaymentMethod?,
    ) : AnalyticsEvent()

    data class PaymentsPaySucceeded(
        val paymentMethod: AnalyticsPaymentMethod?,
    ) : AnalyticsEvent()

    object PaymentsEventW : AnalyticsEvent()
    /**
     * Both fields are nullable, and two instances are equal only when code and status both match,
     * including both being null.
     */
    data class PaylibInvoiceLoadingFail(
        val code: String?,
        val status: String?,
    ) : AnalyticsEvent()

    object PaymentsEventN : AnalyticsEvent()
    object PaymentsEventM : AnalyticsEvent()
    object PaymentsEventD0 : AnalyticsEvent()
    /**
     * source is required, while state may be null.
     */
    data class PaymentsError(
        val source: String,
        val state: String?,
    ) : AnalyticsEvent()

    object PaymentsEventU : AnalyticsEvent()
    object PaymentsEventT : AnalyticsEvent()
    object PaymentsEventZ : AnalyticsEvent()
    object PaymentsEventY : AnalyticsEvent()
    object PaymentsEventE0 : AnalyticsEvent()
    object PaymentsEventI0 : AnalyticsEvent()
    object PaymentsEventG0 : AnalyticsEvent()
    object PaymentsEventF0 : AnalyticsEvent()
    object PaymentsEventL0 : AnalyticsEvent()
    /**
     * Carries the same payload type as PayButtonClicked, so the two events are told apart only by
     * their class.
     */
    data class PaymentWaySelected(
        val paymentWay: PaymentWayHolder.PaymentWay
    ) : AnalyticsEvent()
    object PaymentsEventC : AnalyticsEvent()
    object PaymentsEventB : AnalyticsEvent()
    data class PayButtonClicked(
        val paymentWay: PaymentWayHolder.PaymentWay
    ) : AnalyticsEvent()
    object PaymentsEventJ0 : AnalyticsEvent()
    data class PaylibSdkFailed(
        val code: String?,
        val traceId: String?,
    ) : AnalyticsEvent()
    object PaymentsEventA2 : AnalyticsEvent()
    /**
     * All three fields are non-null, and equality compares installedApps element by element
     * through List equality.
     */
    data class PaySheetPaymentSBP(
        val selectedAppBankName: String,
        val selectedAppPackageName: String,
        val installedApps: List<String>,
    ) : AnalyticsEvent()
    data class PaySheetPaymentSBPMissedPackages(
        val packages: List<String>,
    ) : AnalyticsEvent()
    object PaymentsEventE : AnalyticsEvent()
    object PaymentsEventJ : AnalyticsEvent()
    object PaymentsEventI2 : AnalyticsEvent()
    /**
     * Equality and hashCode depend only on this single Boolean flag.
     */
    data class PaySheetSaveCardSelected(
        val isSaveCardSelected: Boolean
    ) : AnalyticsEvent()
    data class PaySheetPaymentAvailableMethods(
        val paymentMethods: List<String>
    ) : AnalyticsEvent()
    /**
     * The cases from here to the end carry no payload, so each is one shared instance.
     */
    object ScreenOpened : AnalyticsEvent()
    object ScreenClosed : AnalyticsEvent()
    object PaymentStarted : AnalyticsEvent()
    object PaymentCancelled : AnalyticsEvent()
    object PaymentRetried : AnalyticsEvent()
    object PaymentClosed : AnalyticsEvent()
    object PaymentSucceeded : AnalyticsEvent()
    object BackPressed : AnalyticsEvent()
    object ButtonTapped : AnalyticsEvent()
    object DialogShown : AnalyticsEvent()
    object DialogDismissed : AnalyticsEvent()
    object RetryTapped : AnalyticsEvent()
    object ConfirmTapped : AnalyticsEvent()
    object CloseTapped : AnalyticsEvent()
    object PayTapped : AnalyticsEvent()
    object LoadingStarted : AnalyticsEvent()
    object LoadingFinished : AnalyticsEvent()
    object SbolPayOpened : AnalyticsEvent()
    object BankAppOpened : AnalyticsEvent()
    object CardFormShown : AnalyticsEvent()
    object CardFormSubmitted : AnalyticsEvent()
    object CardFormCancelled : AnalyticsEvent()
    object WebPayOpened : AnalyticsEvent()
    object WebPayClosed : AnalyticsEvent()
    object MobilePayOpened : AnalyticsEvent()
    object MobilePayClosed : AnalyticsEvent()
    object PaymentMethodsShown : AnalyticsEvent()
}
