/*
 * Declares the suspending subscription calls: fetching one page of active or inactive
 * subscriptions in a given sort, and disabling recurrent payment.
 */
package ru.melrano.sdakit.paylibpayment.api.network.subscriptions

import ru.melrano.sdakit.paylibpayment.api.network.response.subscriptions.DisableRecurrentResponse
import ru.melrano.sdakit.paylibpayment.api.network.response.subscriptions.SubscriptionsResponse

interface SubscriptionsNetworkClient {
    suspend fun getSubscriptions(
        isActive: Boolean,
        page: Int,
        size: Int,
        sort: List<String>,
    ): SubscriptionsResponse

    /**
     * As a suspend function, this must be called from a coroutine or another suspend function.
     */
    suspend fun disableRecurrent(
        purchaseId: String
    ): DisableRecurrentResponse
}
