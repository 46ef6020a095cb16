/*
 * Turns a launcher state into the analytics payment method in two steps: first it pulls a finish
 * reason out of the state, then it maps that reason's subtype to an enum value. Both when
 * expressions have no else branch, so adding a new state or reason subtype stops compilation until
 * it is mapped.
 */
package com.obvator.paylib.paylibnative.ui.analytics

import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState

/**
 * Maps the finish reason carried by a launcher state to the analytics payment method,
 * or null when the state carries no finish reason.
 */
internal fun LauncherState.toPaymentMethod(): AnalyticsPaymentMethod? {
    // Only Confirming.Settled, Paying.Done, Finished.Completed and Saving.Saved supply a reason;
    // every other state gives null.
    val reason = when (this) {
        is LauncherState.Confirming.Verified -> null
        is LauncherState.Confirming.Settled -> reason
        is LauncherState.Confirming.Stopped -> null
        is LauncherState.Confirming.Checking -> null
        // Idle and Ready are matched by equality rather than type, since they are singletons.
        LauncherState.Idle -> null
        LauncherState.Ready -> null
        is LauncherState.Paying.Aborted -> null
        is LauncherState.Paying.Done -> reason
        is LauncherState.Paying.Waiting -> null
        is LauncherState.Finished.Rejected -> null
        is LauncherState.Finished.Cancelled -> null
        is LauncherState.Finished.Completed -> reason
        is LauncherState.Finished.Failed -> null
        is LauncherState.Saving.Halted -> null
        is LauncherState.Saving.Deferred -> null
        is LauncherState.Saving.Queued -> null
        is LauncherState.Saving.Saved -> reason
    }

    // SbolPayCompleted and SbolPayCompletedWithState both map to SBOLPAY.
    return when (reason) {
        null -> null
        is FinishReason.SbolPayCompleted -> AnalyticsPaymentMethod.SBOLPAY
        is FinishReason.SbpPayCompletedWithState -> AnalyticsPaymentMethod.BISTRO
        is FinishReason.TPayCompletedWithState -> AnalyticsPaymentMethod.TBANK
        is FinishReason.SbolPayCompletedWithState -> AnalyticsPaymentMethod.SBOLPAY
    }
}
