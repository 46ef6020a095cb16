/*
 * Cards screen state gathering the card rows, add-card button flags, payment state, optional
 * invoice and sandbox flag.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import com.obvator.paylib.paylibnative.ui.domain.PaymentState
import com.obvator.paylib.paylibnative.ui.screens.cards.viewobjects.CardPayVO
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewObject

/**
 * The invoice is nullable, and the add-card-and-pay label comes as an Int rather than as text.
 */
internal data class CardsViewState(
    val cardsItems: List<CardPayVO>,
    val addCardAndPayBtnVisible: Boolean,
    val paymentState: PaymentState,
    val invoice: InvoiceViewObject?,
    val needToLoadBrandInfo: Boolean,
    val isSandbox: Boolean,
    val addCardAndPayButtonTextRes: Int,
)
