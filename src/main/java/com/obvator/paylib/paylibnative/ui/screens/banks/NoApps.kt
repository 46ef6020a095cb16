/*
 * Banks screen state without an app list, holding only the sandbox flag.
 */
package com.obvator.paylib.paylibnative.ui.screens.banks

internal data class NoApps(override val isSandbox: Boolean) : BanksState
