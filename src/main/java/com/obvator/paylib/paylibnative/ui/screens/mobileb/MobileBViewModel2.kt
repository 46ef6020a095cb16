/*
 * Drives a phone-number payment screen. On creation it loads a disclaimer and copies the config's
 * sandbox flag into state. Each edit of the input clears any error and enables continuing only for
 * inputs of exactly 18 characters. startPayment asks the interactor to start the payment, then
 * routes to SMS confirmation, shows a phone validation error inline, or sends any other failure to
 * a general error screen.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileb

import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MobileBPaymentsInteractor
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsReporter
import com.obvator.paylib.paylibnative.ui.analytics.sendPaymentStarted
import com.obvator.paylib.paylibnative.ui.common.FinishCode
import com.obvator.paylib.paylibnative.ui.common.view.ButtonAction
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.config.PaylibConfig
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.RoutingMode
import com.obvator.paylib.paylibnative.ui.routing.RoutingOptions
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects.MobileConfirmViewObject
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewObject
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class MobileBViewModel2 @Inject constructor(
    private val finishCodeReceiver: FinishCodeReceiver,
    private val mobileBPaymentsInteractor: MobileBPaymentsInteractor,
    private val router: InternalPaylibRouter,
    private val analytics: AnalyticsReporter,
    private val config: PaylibConfig
) : BaseViewModel<MobileBViewState>() {

    init {
        // A failed disclaimer load leaves this screen for the general error screen instead of
        // showing inline text.
        viewModelScope.launch {
            mobileBPaymentsInteractor.getDisclaimer()
                .onSuccess {
                    updateState { copy(disclaimerText = it) }
                }.onFailure {
                    showError(it)
                }
        }
        updateState {
            copy(
                isSandbox = config.isSandbox
            )
        }
    }

    override fun createInitialState(): MobileBViewState {
        return MobileBViewState(
            null, null, false, false, false
        )
    }

    fun startPayment(phoneNumber: String) {
        // Analytics is sent before validation, so a tap with an invalid number is still reported
        // as a payment start.
        analytics.sendPaymentStarted()

        if (!isPhoneNumberValid(phoneNumber)) return

        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            mobileBPaymentsInteractor.startPayment(phoneNumber)
                .onSuccess { smsConfirmConstraints ->
                    router.navigateTo(MobileConfirmViewObject(phoneNumber, smsConfirmConstraints))
                }.onFailure { error ->
                    when (error) {
                        is PayLibServiceFailure.PaymentFailure.PhoneValidationError -> {
                            // A phone validation failure stays on this screen; continue stays
                            // disabled until the next edit, because onPhoneInputChanged recomputes
                            // it.
                            updateState {
                                copy(
                                    errorText = error.userMessage,
                                    isContinueAvailable = false
                                )
                            }
                        }
                        else -> {
                            showError(error)
                        }
                    }
                }
            // Runs after both branches, so loading is cleared even after navigating away or
            // showing an error.
            updateState { copy(isLoading = false) }
        }
    }

    fun onPhoneInputChanged(phoneInput: String) {
        updateState {
            // For example, a 17-character input disables continue and an 18-character one enables
            // it.
            copy(errorText = null, isContinueAvailable = isPhoneNumberValid(phoneInput))
        }
    }

    private fun showError(error: Throwable) {
        router.navigateTo(
            PaymentErrorViewObject(
                paymentError = error.toPaymentError(),
                routingOptions = RoutingOptions(
                    RoutingMode.NONE,
                    ButtonAction.DefaultStyles
                ),
                finishCode = FinishCode.UNHANDLED_FORM_ERROR
            )
        )
    }

    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        return phoneNumber.length == 18
    }

    fun openInvoiceDetails() {
        router.pushInvoiceDetailsScreen()
    }

    fun finishPayment() {
        // Completion is reported to the receiver before the router closes the flow.
        finishCodeReceiver.notifyPaymentComplete()
        router.close()
    }

    companion object
}
