/*
 * Defines the billing analytics events as a sealed set of AnalyticsEvent subtypes, each with a
 * fixed event name. The error and success events build a string map of parameters once, when
 * constructed, while the load and cancel objects carry no data.
 */
package ru.rustore.sdk.billingclient.model.analytics

import ru.rustore.sdk.billingclient.model.purchase.PaymentFinishCode
import ru.vk.store.sdk.analytics.event.AnalyticsEvent

sealed class BillingAnalyticsEvent : AnalyticsEvent() {

    object PaySheetLoad : BillingAnalyticsEvent() {

        override val eventName: String = "paySheetLoad"
    }

    class PaySheetError(
        errorCode: Int? = null,
        errorMessage: PaymentFinishCode? = null
    ) : BillingAnalyticsEvent() {

        override val eventName: String = "paySheetError"

        /**
         * Null arguments become the text "null" through toString, so both keys are always present.
         */
        override val eventData: Map<String, String> = mapOf(
            "error_code" to errorCode.toString(),
            "error_message" to errorMessage.toString(),
        )
    }

    class PaySheetPaymentSuccess(
        orderId: String?,
        purchaseId: String,
    ) : BillingAnalyticsEvent() {

        override val eventName: String = "paySheetPaymentSuccess"

        override val eventData: Map<String, String> = mapOf(
            "orderId" to orderId.toString(),
            "purchaseId" to purchaseId,
        )
    }

    object PaySheetCancel : BillingAnalyticsEvent() {

        override val eventName: String = "paySheetCancel"
    }
}
