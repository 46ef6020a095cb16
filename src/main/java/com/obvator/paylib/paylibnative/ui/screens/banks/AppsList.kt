/*
 * Banks screen state listing bank apps, each with icon, package name, deeplink, and accessibility
 * and divider flags.
 */
package com.obvator.paylib.paylibnative.ui.screens.banks

internal data class AppsList(
    val apps: List<App>,
    override val isSandbox: Boolean,
) : BanksState {
    data class App(
        val title: String,
        val iconUrl: String,
        val packageName: String,
        val isAccessible: Boolean,
        val schemaDeeplink: String,
        val showDivider: Boolean,
    )
}
