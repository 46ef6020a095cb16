/*
 * Turns two domain outcomes, a finish state arriving through a deeplink and a payment status, into
 * the one DeeplinkResult type. Each public function hands off to a private extension with an
 * exhaustive when, so a new enum value stops compilation until it is mapped here.
 */
package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult

import com.obvator.paylib.paylibdomain.api.deeplink.entity.SbolPayFinishState
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus

internal fun mapSbolPayFinishState(state: SbolPayFinishState): DeeplinkResult = state.toDeeplinkResult()

private fun SbolPayFinishState.toDeeplinkResult(): DeeplinkResult {
    return when (this) {
        SbolPayFinishState.SUCCESS -> DeeplinkResult.SUCCESS
        SbolPayFinishState.FAILED -> DeeplinkResult.FAILED
        SbolPayFinishState.CANCELLED -> DeeplinkResult.CANCEL
        // Unknown and incorrect finish states both map to UNKNOWN_LINK.
        SbolPayFinishState.UNKNOWN,
        SbolPayFinishState.INCORRECT,
        -> DeeplinkResult.UNKNOWN_LINK
    }
}

internal fun mapPaymentStatus(status: PaymentStatus): DeeplinkResult = status.toDeeplinkResult()

private fun PaymentStatus.toDeeplinkResult(): DeeplinkResult {
    return when (this) {
        PaymentStatus.SUCCESS -> DeeplinkResult.SUCCESS
        PaymentStatus.ERROR -> DeeplinkResult.FAILED
        PaymentStatus.CANCELLED -> DeeplinkResult.CANCEL
        PaymentStatus.TIMEOUT -> DeeplinkResult.TIMEOUT
    }
}
