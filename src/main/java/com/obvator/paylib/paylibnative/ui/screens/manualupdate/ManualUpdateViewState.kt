/*
 * State for the manual-update screen: a nullable invoice plus flags for brand-info loading and
 * sandbox mode.
 */
package com.obvator.paylib.paylibnative.ui.screens.manualupdate

import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewObject

internal data class ManualUpdateViewState(
    val invoice: InvoiceViewObject?,
    val needToLoadBrandInfo: Boolean,
    val isSandbox: Boolean,
)
