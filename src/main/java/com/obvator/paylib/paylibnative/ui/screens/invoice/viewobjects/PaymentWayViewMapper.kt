/*
 * Builds the invoice screen's payment button from the payment way currently selected in
 * PaymentWaySelector. Two separate passes over that payment way choose the button's action and its
 * look, which are then paired into InvoiceViewState.PaymentButton. With no selection it yields
 * null, and a PaylibConfig flag changes what the WEBPAY button does.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import javax.inject.Inject

import ru.rustore.sdk.billingclient.R
import com.obvator.paylib.paylibnative.ui.common.view.ButtonAction
import com.obvator.paylib.paylibnative.ui.common.view.ButtonStyle
import com.obvator.paylib.paylibnative.ui.config.PaylibConfig
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayHolder.PaymentWay
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector

internal class PaymentWayViewMapper @Inject constructor(
    private val config: PaylibConfig,
    private val paymentWaySelector: PaymentWaySelector,
) {
    /**
     * The caller's paymentAction is kept for MOBILE, CARD and, unless the add-card flow is on,
     * WEBPAY; SBOLPAY, BISTRO and TBANK replace it with a labelled pay-with action.
     */
    fun mapPaymentAction(paymentAction: ButtonAction): InvoiceViewState.PaymentButton? {
        // No selected payment way means no button at all, not a default one.
        val paymentWay = paymentWaySelector.paymentWay.value ?: return null

        val action = when (paymentWay) {
            PaymentWay.SBOLPAY, PaymentWay.BISTRO -> {
                ButtonAction.PayWithTextAction(R.string.paylib_native_pay_with)
            }
            PaymentWay.TBANK -> {
                ButtonAction.PayWithTextAction(R.string.paylib_native_pay_with_tbank)
            }
            PaymentWay.MOBILE -> paymentAction
            PaymentWay.CARD -> paymentAction
            PaymentWay.WEBPAY -> {
                // With this flag set, the WEBPAY button starts adding a card instead of paying.
                if (config.isPaylibAddCardFlowWithProfileEnabled()) {
                    ButtonAction.AddCardAction
                } else {
                    paymentAction
                }
            }
        }
        // Only SBOLPAY, BISTRO and TBANK get branded colors and an info icon with an announcement
        // string; MOBILE, CARD and WEBPAY get ButtonStyle.none().
        val style: ButtonStyle = when (paymentWay) {
            PaymentWay.SBOLPAY -> {
                // SBOLPAY's background is a color resource and its icon a theme attribute, unlike
                // BISTRO and TBANK.
                ButtonStyle(
                    R.color.paylib_design_color_solid_brand_dark,
                    R.attr.paylib_native_button_text_primary_color,
                    ButtonStyle.PaymentButtonInfoIcon(
                        R.attr.paylib_native_sbolpay_payment_icon,
                        R.string.paylib_native_sbolpay_info_icon_announcement,
                    ),
                )
            }
            PaymentWay.BISTRO -> {
                ButtonStyle(
                    R.attr.paylib_native_button_bistro_background_color,
                    R.attr.paylib_native_button_bistro_foreground_color,
                    ButtonStyle.PaymentButtonInfoIcon(
                        R.drawable.paylib_native_ic_sbp_bistro_btn,
                        R.string.paylib_native_bistro_info_icon_announcement,
                    ),
                )
            }
            PaymentWay.TBANK -> {
                ButtonStyle(
                    R.attr.paylib_native_button_tbank_background_color,
                    R.attr.paylib_native_button_tbank_foreground_color,
                    ButtonStyle.PaymentButtonInfoIcon(
                        R.drawable.paylib_native_ic_tbank_btn,
                        R.string.paylib_native_tbank_info_icon_announcement,
                    ),
                )
            }
            else -> ButtonStyle.none()
        }

        return InvoiceViewState.PaymentButton(
            action = action,
            style = style,
        )
    }
}
