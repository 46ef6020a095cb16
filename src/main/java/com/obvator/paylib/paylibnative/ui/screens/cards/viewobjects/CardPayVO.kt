/*
 * Card row view object pairing a card with its selection flag.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards.viewobjects

import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardVO

internal data class CardPayVO(
    val cardVO: CardVO,
    val showSelection: Boolean,
)
