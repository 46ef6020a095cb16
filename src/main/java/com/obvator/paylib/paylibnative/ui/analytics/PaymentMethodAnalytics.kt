/*
 * Decides which payment method analytics should attribute. The method derived from the current
 * payment state takes precedence. Otherwise the way selected in the payment-way selector is used,
 * mapped onto the analytics enum.
 */
package com.obvator.paylib.paylibnative.ui.analytics

import com.obvator.paylib.paylibnative.ui.launcher.domain.PaylibStateManager
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayHolder
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import javax.inject.Inject

internal class PaymentMethodAnalytics @Inject constructor(
    private val paylibStateManager: PaylibStateManager,
    private val paymentWaySelector: PaymentWaySelector,
) : PaymentMethodProvider {
    /**
     * Recomputed on every read, so it follows state changes; it is null when neither source yields
     * a method.
     */
    override val paymentMethod: AnalyticsPaymentMethod?
        get() = paylibStateManager.currentPaymentState().toPaymentMethod()
            ?: paymentWaySelector.selectedPaymentWay.value?.mapPaymentWay()

    private fun PaymentWayHolder.PaymentWay?.mapPaymentWay(): AnalyticsPaymentMethod? {
        return when (this) {
            null -> null
            PaymentWayHolder.PaymentWay.BISTRO -> AnalyticsPaymentMethod.BISTRO
            PaymentWayHolder.PaymentWay.TBANK -> AnalyticsPaymentMethod.TBANK
            PaymentWayHolder.PaymentWay.CARD -> AnalyticsPaymentMethod.CARD
            PaymentWayHolder.PaymentWay.MOBILE -> AnalyticsPaymentMethod.MOBILE
            PaymentWayHolder.PaymentWay.SBOLPAY -> AnalyticsPaymentMethod.SBOLPAY
            // WEBPAY has no analytics value of the same name and is reported as NEW.
            PaymentWayHolder.PaymentWay.WEBPAY -> AnalyticsPaymentMethod.NEW
        }
    }
}
