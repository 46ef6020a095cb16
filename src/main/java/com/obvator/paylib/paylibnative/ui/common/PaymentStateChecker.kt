/*
 * Follows a payment after it has been executed. It polls the invoice payment status and, for
 * product, application or subscription launches, then watches the purchase state until it settles.
 * observePaymentStatus wraps the caller's callbacks in a PaymentResultHandler and starts with
 * either status polling or purchase collection, as the long polling state manager says. Both paths
 * retry by calling themselves again with a higher counter. Each path ends on the success screen,
 * in a caller error callback or on the generic error screen. lastPaymentStatus is shared across
 * retries and read both by the retry check and when building the success screen.
 */
package com.obvator.paylib.paylibnative.ui.common

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibdomain.api.invoice.InvoicePaymentInteractor
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEventSenders
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsReporter
import com.obvator.paylib.paylibnative.ui.common.error.PaymentErrorModel
import com.obvator.paylib.paylibnative.ui.common.view.ButtonAction
import com.obvator.paylib.paylibnative.ui.config.PaylibConfig
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseInfo
import com.obvator.paylib.paylibnative.ui.core.purchase.models.GetPurchaseInfoModel
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibnative.ui.launcher.domain.LongPollingState
import com.obvator.paylib.paylibnative.ui.launcher.domain.PaylibLongPollingStateManager
import com.obvator.paylib.paylibnative.ui.launcher.domain.PaylibStateManager
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.RoutingMode
import com.obvator.paylib.paylibnative.ui.routing.RoutingOptions
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewObject
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessViewObject
import com.obvator.paylib.paylibnative.ui.utils.exhaustive
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState

import java.util.concurrent.CancellationException

import javax.inject.Inject

/**
 * Injected coordinator whose state (inProgress, lastPaymentStatus) is shared by every handler it
 * creates, since PaymentResultHandler is an inner class.
 */
internal class PaymentStateChecker @Inject constructor(
    private val analytics: AnalyticsReporter,
    private val config: PaylibConfig,
    private val getPurchaseInfoModel: GetPurchaseInfoModel,
    private val invoicePaymentInteractor: InvoicePaymentInteractor,
    private val paylibStateManager: PaylibStateManager,
    private val paylibLongPollingStateManager: PaylibLongPollingStateManager,
    private val router: InternalPaylibRouter,
    loggerFactory: PaylibLoggerFactory,
) {

    private val logger = loggerFactory.get("PaymentStateCheckerWithRetries")

    /**
     * Set true just before each payment status request and false once that request returns its
     * Result, so it reflects only the status polling path, not purchase collection.
     */
    var inProgress: Boolean = false
    /**
     * Overwritten on each successful status poll and never cleared, so a failed request leaves the
     * previous payload in place for the retry check and the success screen.
     */
    private var lastPaymentStatus: PaymentStatusPayload? = null
    /**
     * Applies only to purchase state timeouts; status polling takes its limit from
     * config.longPollingConfig instead. With 1, a timeout at counter 0 collects again at counter
     * 1, and a second timeout shows the error.
     */
    private val retriesLimit = 1 // Maximum number of retries for purchase state checking

    suspend fun observePaymentStatus(
        onSuccessfulPayment: () -> Unit = {},
        onPurchaseStateLoading: () -> Unit = {},
        onRetry: (PaymentStatusPayload?) -> Unit = {},
        showPaymentStatusError: (PaymentErrorModel.PaymentStatusError) -> Unit,
        showPurchaseError: (PaymentErrorModel.PurchaseError) -> Unit,
        showStateError: ((PaymentErrorModel.StateError) -> Unit)?
    ) {
        // A new handler is built per call, so callbacks from an earlier observePaymentStatus call
        // are not reused.
        val handler = PaymentResultHandler(
            onSuccessfulPayment = onSuccessfulPayment,
            onPurchaseStateLoading = onPurchaseStateLoading,
            onRetry = onRetry,
            showPaymentStatusError = showPaymentStatusError,
            showPurchaseError = showPurchaseError,
            showStateError = showStateError
        )

        // Once a successful payment has switched the state to PURCHASE, a later call skips status
        // polling and goes straight to the purchase state; both entry points start with a counter
        // of 0.
        if (paylibLongPollingStateManager.currentState() == LongPollingState.PURCHASE) {
            handler.collectPurchaseState(0)
        } else {
            handler.pollPaymentStatus(0)
        }
    }

    inner class PaymentResultHandler(
        private val onSuccessfulPayment: () -> Unit,
        private val onPurchaseStateLoading: () -> Unit,
        private val onRetry: (PaymentStatusPayload?) -> Unit,
        private val showPaymentStatusError: (PaymentErrorModel.PaymentStatusError) -> Unit,
        private val showPurchaseError: (PaymentErrorModel.PurchaseError) -> Unit,
        private val showStateError: ((PaymentErrorModel.StateError) -> Unit)?
    ) {
        /**
         * Each emitted state is handled in turn. A timeout retry starts a nested collection from
         * inside this handler, so this collection resumes only after the nested one completes.
         */
        suspend fun collectPurchaseState(retriesCounter: Int) {
            getPurchaseInfoModel.observePurchaseInfo().collect { state ->
                handleAsyncState(state, retriesCounter)
            }
        }

        suspend fun pollPaymentStatus(retriesCounter: Int) {
            // Without a long polling config the request gets a null timeout and the retry limit
            // counts as 0, so no status retry happens.
            val longPollingConfig = config.longPollingConfig
            logger.d { "RetryCounter: $retriesCounter of retriesLimit ${longPollingConfig?.retriesLimit}" }
            logger.d { "Start polling" }
            // The first attempt waits initialWaitSec and every retry waits retryWaitSec, e.g.
            // counter 0 uses the initial wait and counters 1 and up use the retry wait.
            val runLongPollingTimeoutSecond = longPollingConfig?.let {
                if (retriesCounter == 0) {
                    it.initialWaitSec
                } else {
                    it.retryWaitSec
                }
            }
            waitForPaymentStatus(runLongPollingTimeoutSecond)
                .onSuccess { paymentStatusPayload ->
                    lastPaymentStatus = paymentStatusPayload
                    // Analytics are sent before branching, so every polled status is reported
                    // whatever happens next.
                    lastPaymentStatus?.let { payload ->
                        handlePaymentStatus(payload.paymentStatus)
                        when (payload.paymentStatus) {
                            // A successful status only finishes the flow for invoices; other
                            // launcher states decide whether a purchase still needs confirming or
                            // the result is an error.
                            PaymentStatus.SUCCESS -> when (paylibStateManager.currentState()) {
                                is LauncherState.Invoice -> {
                                    onSuccessfulPayment()
                                    navigateToPaymentSuccess()
                                }

                                // The payment went through, the purchase itself still has to be confirmed
                                is LauncherState.Product, is LauncherState.Application, is LauncherState.Subscription -> {
                                    // The state is stored before collecting so a later
                                    // observePaymentStatus call resumes at the purchase stage
                                    // instead of polling the payment again.
                                    paylibLongPollingStateManager.updateState(LongPollingState.PURCHASE)
                                    collectPurchaseState(0)
                                }

                                is LauncherState.Empty, is LauncherState.Idle -> {
                                    // A success without an active launch is treated like a failed
                                    // status: retried if allowed, otherwise reported with the flag
                                    // set to true.
                                    retryOnLongPollingTimeout(
                                        retriesCounter = retriesCounter,
                                        retriesLimit = longPollingConfig?.retriesLimit,
                                        fallback = { showPaymentStatusError(PaymentErrorModel.PaymentStatusError(payload, true)) },
                                    )
                                }
                            }.exhaustive

                            // Any status not matched here falls to the else branch and ends
                            // polling without a callback or navigation.
                            PaymentStatus.CANCELLED, PaymentStatus.ERROR, PaymentStatus.TIMEOUT -> retryOnLongPollingTimeout(
                                retriesCounter = retriesCounter,
                                retriesLimit = longPollingConfig?.retriesLimit,
                                fallback = { showPaymentStatusError(PaymentErrorModel.PaymentStatusError(payload, false)) },
                            )

                            else -> Unit
                        }
                    }
                }
                .onFailure { error ->
                    if (error.cause !is CancellationException) {
                        // Reached only when the failure's cause is not a CancellationException; a
                        // cancelled request ends silently, with no retry and no error screen.
                        retryOnLongPollingTimeout(
                            retriesCounter = retriesCounter,
                            retriesLimit = longPollingConfig?.retriesLimit,
                            fallback = { showPaymentError(error) },
                        )
                    }
                }
        }

        private suspend fun handleAsyncState(state: AsyncState<PurchaseInfo>, retriesCounter: Int) {
            when (state) {
                is AsyncState.Loading -> onPurchaseStateLoading()
                is AsyncState.Content -> handlePurchaseState(state.content)
                is AsyncState.Error -> {
                    // Only backend timeouts are retried, against the class-level limit; any other
                    // error goes straight to the error handling below.
                    if (state.error is PayLibBackendFailure.TimeoutError) {
                        // A timed out purchase state request is collected again until retriesLimit is reached
                        if (retriesCounter < retriesLimit) {
                            collectPurchaseState(retriesCounter + 1)
                            return
                        }
                    }
                    // When the caller passed no state error callback, the generic payment error
                    // screen is opened instead.
                    val stateErrorHandler = showStateError
                    if (stateErrorHandler == null) {
                        showPaymentError(state.error)
                    } else {
                        stateErrorHandler(PaymentErrorModel.StateError(state.error, true))
                    }
                }

                is AsyncState.None -> Unit
            }
        }

        /**
         * A finish reason exists only once the launcher has reached one of the four Finished
         * states; any other state yields null.
         */
        private fun getFinishReason(): FinishReason? {
            return when (val state = paylibStateManager.currentState()) {
                is LauncherState.Product.Finished -> state.finishReason
                is LauncherState.Invoice.Finished -> state.finishReason
                is LauncherState.Application.Finished -> state.finishReason
                is LauncherState.Subscription.Finished -> state.finishReason
                else -> null
            }
        }

        /**
         * Sends exactly one analytics event for SUCCESS, CANCELLED, ERROR or TIMEOUT and nothing
         * for other statuses.
         */
        private fun logPaymentStatusAnalytics(paymentStatus: PaymentStatus) {
            when (paymentStatus) {
                PaymentStatus.SUCCESS -> AnalyticsEventSenders.sendLoadingFinished(analytics)
                PaymentStatus.CANCELLED -> AnalyticsEventSenders.sendPayTapped(analytics)
                PaymentStatus.ERROR, PaymentStatus.TIMEOUT -> AnalyticsEventSenders.sendLoadingStarted(analytics)
                else -> Unit
            }
        }

        /**
         * The timeout is passed through unchanged; null means no long polling timeout was
         * configured.
         */
        private suspend fun waitForPaymentStatus(runLongPollingTimeoutSecond: Long?): Result<PaymentStatusPayload> {
            inProgress = true
            return invoicePaymentInteractor.getPaymentStatusForExecutedInvoice(runLongPollingTimeoutSecond)
                .also { inProgress = false }
        }

        private suspend fun retryOnLongPollingTimeout(
            retriesCounter: Int,
            retriesLimit: Int?,
            fallback: () -> Unit,
        ) {
            // Both conditions must hold: the counter is below the limit and the last stored
            // payload says the long polling request timed out. With limit 2, counters 0 and 1
            // retry and counter 2 falls back. A null payload always falls back.
            if (retriesCounter < (retriesLimit ?: 0) && lastPaymentStatus?.isRequestWithLongPollingTimedOut == true) {
                onRetry(lastPaymentStatus)
                pollPaymentStatus(retriesCounter + 1)
            } else {
                fallback()
            }
        }

        /**
         * Only the SbolPay finish reasons trigger analytics; the other reasons, or no finished
         * state, send nothing.
         */
        private fun handlePaymentStatus(paymentStatus: PaymentStatus) {
            when (getFinishReason()) {
                is FinishReason.SbolPayCompleted,
                is FinishReason.SbolPayCompletedWithState -> logPaymentStatusAnalytics(paymentStatus)

                is FinishReason.SbpPayCompletedWithState,
                is FinishReason.TPayCompletedWithState -> Unit

                null -> Unit
            }.exhaustive
        }

        private fun handlePurchaseState(purchaseStatePayload: PurchaseInfo) {
            when (purchaseStatePayload.purchaseState) {
                // These three purchase states count as a completed purchase and lead to the same
                // success path as an invoice payment.
                PurchaseState.CONFIRMED,
                PurchaseState.CONSUMED,
                PurchaseState.PAID -> {
                    onSuccessfulPayment()
                    navigateToPaymentSuccess()
                }

                // Every remaining purchase state is reported through the purchase error callback
                // with the flag set to true; there is no retry here.
                PurchaseState.PAUSED,
                PurchaseState.CANCELLED,
                PurchaseState.CLOSED,
                PurchaseState.CREATED,
                PurchaseState.TERMINATED,
                PurchaseState.INVOICE_CREATED -> showPurchaseError(PaymentErrorModel.PurchaseError(purchaseStatePayload, true))
            }.exhaustive
        }

        private fun showPaymentError(error: Throwable) {
            // Opens the error screen in deeplink result mode with a close button and the unhandled
            // form error finish code.
            router.openPaymentError(
                PaymentErrorViewObject(
                    error = error.toPaymentError(),
                    routingOptions = RoutingOptions(
                        closeButtonAction = ButtonAction.Close,
                        routingMode = RoutingMode.DEEPLINK_RESULT,
                    ),
                    finishCode = FinishCode.UNHANDLED_FORM_ERROR,
                )
            )
        }

        private fun navigateToPaymentSuccess() {
            // Card digits and the recurrent flag come from the last status payload; on the
            // purchase path that payload may be null, giving a non-recurrent screen without
            // digits.
            router.openPaymentSuccess(
                PaymentSuccessViewObject(
                    isExternalBrowser = true,
                    finishCode = FinishCode.SUCCESSFUL_PAYMENT,
                    isRecurrentPayment = lastPaymentStatus?.isSubscription == true,
                    lastFourDigits = lastPaymentStatus?.cardNumber,
                )
            )
        }
    }
}
