/*
 * Supplies the mobile confirmation view model as a no-argument function, fetching it from the
 * locator for the held fragment on each call.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm

import androidx.fragment.app.Fragment
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator

internal class MobileConfirmationViewModelProvider(
    private val locator: InternalViewModelLocator,
    private val fragment: Fragment,
) : () -> MobileConfirmationViewModel {

    /**
     * The cast throws ClassCastException if the locator returns any other type.
     */
    override operator fun invoke(): MobileConfirmationViewModel =
        locator.getViewModel(fragment, MobileConfirmationViewModel::class.java) as MobileConfirmationViewModel
}
