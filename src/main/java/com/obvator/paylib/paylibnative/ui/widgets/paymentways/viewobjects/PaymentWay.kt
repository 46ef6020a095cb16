/*
 * Pairs a payment-way holder with its selected flag, as a data class whose equality compares both
 * fields.
 */
package com.obvator.paylib.paylibnative.ui.widgets.paymentways.viewobjects

import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWidgets.PaymentWayHolder

internal data class PaymentWay(
    val widget: PaymentWayHolder,
    val selected: Boolean,
) {
    /**
     * Renders under the name PaymentWayVO, not the class name.
     */
    override fun toString(): String = "PaymentWayVO(widget=$widget, selected=$selected)"
}
