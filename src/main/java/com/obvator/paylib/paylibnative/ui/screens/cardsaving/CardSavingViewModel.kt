/*
 * Runs the screen where the user chooses whether to save their card. State starts with loading and
 * sandbox both off, then takes the sandbox flag from config. Either choice reports it to
 * analytics, turns loading on, and opens web payment with the matching saveCard flag. Going back
 * picks a target based on the route the screen came from.
 */
package com.obvator.paylib.paylibnative.ui.screens.cardsaving

import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsReporter
import com.obvator.paylib.paylibnative.ui.analytics.sendSaveCardToggled
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.config.PaylibConfig
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ScreenRoute
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.WebScreenStartParams
import javax.inject.Inject

internal class CardSavingViewModel @Inject constructor(
    private val router: InternalPaylibRouter,
    private val analytics: AnalyticsReporter,
    private val config: PaylibConfig,
) : BaseViewModel<CardSavingViewState>() {

    /**
     * Replaces the isSandbox = false default from createInitialState with config.isSandbox.
     */
    init {
        reduce {
            it.copy(
                isSandbox = config.isSandbox
            )
        }
    }

    override fun createInitialState() = CardSavingViewState(isLoading = false, isSandbox = false)

    fun openPreviousScreen(previousScreen: ScreenRoute?) {
        // Only CARDS and INVOICE_DETAILS push a specific screen; a null or any other route falls
        // back to router.back().
        when (previousScreen) {
            ScreenRoute.CARDS -> router.pushCardsScreen()
            ScreenRoute.INVOICE_DETAILS -> router.pushInvoiceDetailsScreen()
            else -> router.back()
        }
    }

    fun onNotSaveCardClick() {
        analytics.sendSaveCardToggled(isSaveCardSelected = false)
        // Loading is turned on before navigating, and nothing in this class turns it off again.
        showLoading()
        router.pushWebPaymentScreen(WebScreenStartParams(saveCard = false, false, null, false))
    }

    fun onSaveCardClick() {
        analytics.sendSaveCardToggled(isSaveCardSelected = true)
        showLoading()
        router.pushWebPaymentScreen(WebScreenStartParams(saveCard = true, false, null, false))
    }

    private fun showLoading() {
        reduce { it.copy(isLoading = true) }
    }
}
