/*
 * Describes what the invoice details screen renders: the invoice, an optional payment button and a
 * visibility flag for each section.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import com.obvator.paylib.paylibnative.ui.common.view.ButtonAction
import com.obvator.paylib.paylibnative.ui.common.view.ButtonStyle

internal data class InvoiceDetailsViewState(
    val invoice: InvoiceVO?,
    val paymentButton: PaymentButton?,
    val invoiceDetailsVisible: Boolean,
    val loadingViewVisible: Boolean,
    val paymentWaysVisible: Boolean,
    val needToLoadBrandInfo: Boolean,
    val isSandbox: Boolean,
    val offerInfoVisible: Boolean,
) {
    /**
     * Pairs the button's action with its visual style.
     */
    internal data class PaymentButton(
        val action: ButtonAction,
        val style: ButtonStyle
    )
}
