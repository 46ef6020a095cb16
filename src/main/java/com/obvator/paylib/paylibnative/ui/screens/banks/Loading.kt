/*
 * Banks screen state while loading, holding only the sandbox flag.
 */
package com.obvator.paylib.paylibnative.ui.screens.banks

internal data class Loading(override val isSandbox: Boolean) : BanksState
