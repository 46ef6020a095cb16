/*
 * Maps domain payment, purchase and error values onto UI values: button actions, finish codes,
 * error-screen states, and view objects for invoices, cards and payment ways. Payment statuses and
 * purchase states reach the button logic indirectly: they are first turned into throwables, then
 * passed through toErrorViewState, so the throwable's type alone picks the button. toPaymentError
 * chooses a string resource or a backend message for the error screen, unwrapping PaylibException
 * causes and carrying a trace id along. The functions keep no state, and their `when` branches are
 * tried top to bottom, so branch order decides which case wins.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus
import com.obvator.paylib.paylibnative.ui.common.FinishCode
import com.obvator.paylib.paylibnative.ui.common.view.ButtonAction
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.entity.BankOpenUnavailableException
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver
import com.obvator.paylib.paylibnative.ui.domain.error.DefaultPaymentException
import com.obvator.paylib.paylibnative.ui.domain.error.PaylibIllegalStateException
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewObject
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingViewModel
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorState
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayHolder.PaymentWayItem
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure.ClientError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure.NoInternetError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure.ServerError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure.TimeoutError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.AlreadyPayedError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.InsufficientFundsError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.InvoiceIsInProgressError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.PaymentCancelledError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.PurchaseCheckingError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException
import com.obvator.paylib.paylibpayment.api.domain.entity.error.fetchTraceId
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import ru.rustore.sdk.billingclient.R

/**
 * Builds the main button for an async state. The add-card flag overrides everything, even an Error
 * state.
 */
internal fun <T> AsyncState<T>.toViewState(
    paymentAmount: String?,
    paymentAction: String?,
    mapAddCardAction: Boolean,
): ButtonAction = when {
    mapAddCardAction -> {
        ButtonAction.AddCardAction
    }
    else -> {
        // Loading, None and Content all show the payment button, with null amount or action text
        // shown as "". Only Error differs, and it goes through toErrorViewState with the add-card
        // flag left at false.
        when (this) {
            is AsyncState.Loading,
            is AsyncState.None,
            is AsyncState.Content,
            -> ButtonAction.Payment(paymentAmount.orEmpty(), paymentAction.orEmpty())
            is AsyncState.Error -> error.toErrorViewState()
        }
    }
}

internal fun PaymentStatus.toPaymentResult(): FinishCode =
    when (this) {
        PaymentStatus.SUCCESS -> FinishCode.SUCCESSFUL_PAYMENT
        PaymentStatus.CANCELLED -> FinishCode.CLOSED_BY_USER
        PaymentStatus.ERROR -> FinishCode.UNHANDLED_FORM_ERROR
        PaymentStatus.TIMEOUT -> FinishCode.PAYMENT_TIMEOUT
    }

/**
 * Returns null when a NoInternetError appears anywhere in the cause chain. Every other input gives
 * UNHANDLED_FORM_ERROR, including a null throwable, because the chain check on null returns false.
 */
internal fun Throwable?.toFormErrorResult(): FinishCode? =
    if (hasNoInternetError()) null else FinishCode.UNHANDLED_FORM_ERROR

internal fun Throwable?.toErrorViewState(mapAddCardAction: Boolean = false): ButtonAction =
    when {
        mapAddCardAction -> {
            ButtonAction.AddCardAction
        }
        // Most listed types give DefaultStyles. A TimeoutError, or any type not listed (for
        // example the plain Throwable made from PaymentStatus.SUCCESS), gives Close, while a null
        // throwable gives DefaultStyles.
        this is InsufficientFundsError -> ButtonAction.DefaultStyles
        this is InvoiceIsInProgressError -> ButtonAction.DefaultStyles
        this is PurchaseCheckingError -> ButtonAction.DefaultStyles
        this is PaymentFailure -> ButtonAction.DefaultStyles
        this is ClientError -> ButtonAction.DefaultStyles
        this is TimeoutError -> ButtonAction.Close
        this is SbolPayDeeplinkResolver.SbolPayDeeplinkError -> ButtonAction.DefaultStyles
        this is LoadingViewModel.UnknownPayment -> ButtonAction.DefaultStyles
        this is DefaultPaymentException -> ButtonAction.DefaultStyles
        this is PaylibIllegalStateException -> ButtonAction.DefaultStyles
        this is BankOpenUnavailableException -> ButtonAction.DefaultStyles
        this == null -> ButtonAction.DefaultStyles
        else -> ButtonAction.Close
    }

internal fun PurchaseState.toPurchaseResult(): FinishCode = when (this) {
    // Only these three states count as success. Every other purchase state maps to
    // UNHANDLED_FORM_ERROR.
    PurchaseState.CONFIRMED,
    PurchaseState.CONSUMED,
    PurchaseState.PAID,
    -> FinishCode.SUCCESSFUL_PAYMENT
    else -> FinishCode.UNHANDLED_FORM_ERROR
}

/**
 * SUCCESS becomes a plain Throwable and TIMEOUT becomes a TimeoutError, so both end up as Close.
 * The other statuses take whichever branch their error type matches.
 */
internal fun PaymentStatus.toStatusViewState() = this.toStatusError().toErrorViewState()

/**
 * CANCELLED and CLOSED become PurchaseCheckingError, which gives DefaultStyles. Every other state
 * becomes a plain Throwable, which gives Close.
 */
internal fun PurchaseState.purchaseStateToViewState() =
    this.toPurchaseError().toErrorViewState()

/**
 * The action title comes from the first CARD payment way, or "" if there is none or its title is
 * null. hasValidCards only checks that the card list is non-empty.
 */
internal fun Invoice.toInvoiceViewObject(loyaltyInfoEnabled: Boolean) =
    InvoiceViewObject(
        invoiceId = invoiceId,
        icon = icon,
        title = title,
        visibleAmount = visibleAmount,
        hasValidCards = cards.isNotEmpty(),
        paymentWays = paymentWays,
        actionTitle = paymentWays
            .firstOrNull { it.type == PaymentWay.Type.CARD }
            ?.actionTitle.orEmpty(),
        cardsLoyaltyInfoState = if (loyaltyInfoEnabled) {
            // The invoice's loyalty state is shown only when the feature flag is on. Otherwise
            // NONE hides it.
            loyaltyInfoState
        } else {
            Invoice.LoyaltyInfoState.NONE
        }
    )

private fun toPaymentErrorState(
    userMessage: String?,
    traceId: String?,
    code: Int?,
): PaymentErrorState {
    // A null or empty message falls back to the generic unknown-error resource, but a
    // whitespace-only message is still shown as is.
    val message = userMessage.takeIf { !it.isNullOrEmpty() }

    return if (message != null) {
        // The numeric code is passed on as text, so a code of 500 becomes "500", and a null code
        // stays null.
        PaymentErrorState.Message(message, traceId, code?.toString())
    } else {
        PaymentErrorState.Resource(R.string.paylib_native_payment_unknown_error, traceId, code?.toString())
    }
}

/**
 * Uses only the throwable's own trace id and never a code, so any trace id computed by the caller
 * is not used here.
 */
private fun Throwable?.toUnknownPaymentError(): PaymentErrorState =
    PaymentErrorState.Resource(R.string.paylib_native_payment_unknown_error, this?.fetchTraceId(), null)

internal fun Throwable?.toPaymentError(newTraceId: String? = null): PaymentErrorState {
    // The trace id carried by the throwable takes precedence over the supplied one
    val traceId = if (!this?.fetchTraceId().isNullOrEmpty()) this?.fetchTraceId() else newTraceId

    // The specific failure types appear before the broad PayLibServiceFailure branch, so each of
    // them gets its own resource even if it would also match that broader type.
    return when (this) {
        is NoInternetError -> {
            PaymentErrorState.Resource(
                R.string.paylib_native_payment_no_internet_error,
                traceId,
                null
            )
        }

        is ServerError -> {
            // A server error shows the backend's user message when one is present, together with
            // its code.
            toPaymentErrorState(this.userMessage, traceId, this.code)
        }

        is AlreadyPayedError -> {
            PaymentErrorState.Resource(
                R.string.paylib_native_payment_already_paid_error,
                traceId,
                this.code?.toString()
            )
        }

        is PaymentCancelledError -> {
            PaymentErrorState.Resource(
                R.string.paylib_native_payment_cancelled_error,
                traceId,
                this.code?.toString()
            )
        }

        is InsufficientFundsError -> {
            PaymentErrorState.Resource(
                R.string.paylib_native_payment_insufficient_funds_error,
                traceId,
                this.code?.toString()
            )
        }
        is InvoiceIsInProgressError -> {
            toPaymentErrorState(this.userMessage, traceId, this.code)
        }
        is PayLibServiceFailure -> toPaymentErrorState(this.userMessage, traceId, this.code)

        is TimeoutError -> toUnknownPaymentError()

        is DefaultPaymentException -> {
            // These three branches read the trace id from the exception itself rather than using
            // the computed traceId.
            PaymentErrorState.Resource(
                R.string.paylib_native_payment_purchase_error,
                this.fetchTraceId(),
                null
            )
        }
        is ClientError -> toPaymentErrorState(this.userMessage, traceId, this.code)

        is LoadingViewModel.UnknownPayment -> {
            PaymentErrorState.Resource(
                R.string.paylib_native_payment_no_payment_ways_error,
                this.fetchTraceId(),
                null
            )
        }

        is BankOpenUnavailableException -> {
            PaymentErrorState.Resource(
                R.string.paylib_native_payment_bank_is_not_supported,
                this.fetchTraceId(),
                null
            )
        }

        is PaylibIllegalStateException -> toUnknownPaymentError()

        is PaylibException -> cause?.toPaymentError(traceId) ?: toUnknownPaymentError()

        else -> toUnknownPaymentError()
    }
}

// Looks for a missing-connection failure anywhere in the cause chain
private fun Throwable?.hasNoInternetError(): Boolean {
    // The chain walk ends with false once a cause is null.
    if (this is NoInternetError) return true
    return this?.cause?.hasNoInternetError() ?: false
}

/**
 * Only id, info, image and bankName are carried into the card view object.
 */
internal fun CardWithLoyalty.toCardViewObject() =
    CardViewObject(
        id = id,
        info = info,
        image = image,
        bankName = bankName
    )

/**
 * Any payment way type not listed here maps to null, so callers must be ready to skip those
 * entries.
 */
internal fun PaymentWay.toPaymentWayItem(): PaymentWayItem? =
    when (type) {
        PaymentWay.Type.CARD -> PaymentWayItem.CARD
        PaymentWay.Type.MOBILE -> PaymentWayItem.MOBILE
        PaymentWay.Type.NEW -> PaymentWayItem.WEBPAY
        PaymentWay.Type.TPAY -> PaymentWayItem.TBANK
        PaymentWay.Type.SBOLPAY -> PaymentWayItem.SBOLPAY
        PaymentWay.Type.SBP -> PaymentWayItem.BISTRO
        else -> null
    }

/**
 * The constructor arguments are all null, so the resulting errors carry no message, code or trace
 * id. Only their type matters to toErrorViewState.
 */
internal fun PaymentStatus.toStatusError(): Throwable =
    when (this) {
        PaymentStatus.SUCCESS -> Throwable()
        PaymentStatus.CANCELLED -> PayLibServiceFailure.PaymentFailure.PaymentCancelledError(null, null, null, null)
        PaymentStatus.ERROR -> PayLibServiceFailure.PaymentFailure.PaymentCheckingError(null, null, null, null)
        PaymentStatus.TIMEOUT -> PayLibBackendFailure.TimeoutError(null, null, null)
    }

internal fun PurchaseState.toPurchaseError(): Throwable =
    when (this) {
        // CANCELLED and CLOSED produce the same error type. Every other state yields a plain
        // Throwable, which the button mapping sends to Close.
        PurchaseState.CANCELLED -> PayLibServiceFailure.PaymentFailure.PurchaseCheckingError(null, null, null, null)
        PurchaseState.CLOSED -> PayLibServiceFailure.PaymentFailure.PurchaseCheckingError(null, null, null, null)
        else -> Throwable()
    }
