/*
 * Immutable snapshot of what the payment success screen shows: an optional invoice, two flags, and
 * message values.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess

import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewObject

internal data class PaymentSuccessViewState(
    val invoice: InvoiceViewObject?,
    val needToLoadBrandInfo: Boolean,
    val isSandbox: Boolean,
    val message: Int,
    val additionalMessage: Pair<Int, String>?,
)
