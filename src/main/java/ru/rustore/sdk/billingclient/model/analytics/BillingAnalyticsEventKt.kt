/*
 * Chooses which analytics event, if any, a payment result should produce; a null return means
 * nothing is logged for that result.
 */
package ru.rustore.sdk.billingclient.model.analytics

import ru.rustore.sdk.billingclient.model.purchase.PaymentResult

internal fun PaymentResult.toBillingAnalyticsEvent(): BillingAnalyticsEvent? {
    return when (this) {
        is PaymentResult.PurchaseResult -> when {
            // Checks run in the order success, user close, then error, so a finish code with
            // several flags set yields the first match; any other code gives null.
            finishCode.isSuccessfulPayment -> BillingAnalyticsEvent.PaySheetPaymentSuccess(
                orderId = orderId,
                purchaseId = purchaseId,
            )
            finishCode.isClosedByUser -> BillingAnalyticsEvent.PaySheetCancel
            finishCode.isErrorCode -> BillingAnalyticsEvent.PaySheetError(
                errorMessage = finishCode,
            )
            else -> null
        }
        is PaymentResult.InvoiceResult -> when {
            // Invoice results only report errors.
            finishCode.isErrorCode -> BillingAnalyticsEvent.PaySheetError(
                errorMessage = finishCode,
            )
            else -> null
        }
        is PaymentResult.InvalidPurchase -> BillingAnalyticsEvent.PaySheetError(
            errorCode = errorCode
        )
        else -> null
    }
}
