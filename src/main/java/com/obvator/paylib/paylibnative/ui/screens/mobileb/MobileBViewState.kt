/*
 * Immutable screen state; the data class gives value equality, copy and toString.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileb

internal data class MobileBViewState(
    val disclaimerText: String?,
    val errorText: String?,
    val isContinueAvailable: Boolean,
    val isLoading: Boolean,
    val isSandbox: Boolean
)
