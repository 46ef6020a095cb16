/*
 * Holds invoice data ready for display, with the amount already as text, along with the payment
 * ways offered for it.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay

internal data class InvoiceVO(
    val invoiceId: String,
    val icon: String?,
    val title: String,
    val visibleAmount: String,
    val hasValidCards: Boolean,
    val paymentWays: List<PaymentWay>,
    val paymentActionByCard: String,
    val loyaltyInfoState: Invoice.LoyaltyInfoState
)
