/*
 * Contract for a payment-way provider whose state is exposed as a flow.
 */
package com.obvator.paylib.paylibnative.ui.widgets.tbank

import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysProvider
import kotlinx.coroutines.flow.Flow

internal interface TBankProvider : PaymentWaysProvider {
    fun init(isSingleWidget: Boolean = false)
    fun reset()
    val paymentWays: Flow<TBankState>
    /**
     * The result is nullable, so callers must handle null as well as true and false.
     */
    suspend fun isAvailable(): Boolean?
}
