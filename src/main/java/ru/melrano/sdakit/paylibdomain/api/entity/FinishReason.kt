/*
 * Lists the reasons a payment flow finishes: forcibly, or on completion of the SberPay, Sbp or
 * TinkoffPay paths, three of which carry a SourceState.
 */
package ru.melrano.sdakit.paylibdomain.api.entity

import ru.melrano.sdakit.paylibdomain.api.deeplink.entity.SberPayFinishState
import ru.melrano.sdakit.paylibdomain.api.deeplink.entity.SourceState

sealed class FinishReason {

    object Forcibly : FinishReason()

    data class SberPayCompleted(val state: SberPayFinishState) : FinishReason()

    data class SberPayCompletedWithState(
        val state: SberPayFinishState,
        val sourceState: SourceState
    ) : FinishReason()

    data class SbpPayCompletedWithState(val sourceState: SourceState) : FinishReason()

    /**
     * Only this variant records an explicit success flag.
     */
    data class TinkoffPayCompletedWithState(
        val sourceState: SourceState,
        val isSuccessful: Boolean
    ) : FinishReason()
}
