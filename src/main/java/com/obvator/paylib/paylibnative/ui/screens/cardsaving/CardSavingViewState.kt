/*
 * Holds the loading and sandbox flags a card-saving screen renders from.
 */
package com.obvator.paylib.paylibnative.ui.screens.cardsaving

internal data class CardSavingViewState(
    val isLoading: Boolean,
    val isSandbox: Boolean,
)
