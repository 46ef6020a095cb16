/*
 * Converts a deserialized JSON page of subscription purchases into the SubscriptionsPayload
 * entity, converting each purchase item through its own toPayload and copying the paging counts
 * unchanged.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.subscriptions

import java.text.ParseException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.products.SubscriptionPeriodParsingException
import ru.melrano.sdakit.paylibpayment.api.network.entity.subscriptions.SubscriptionsPayload

/**
 * Every field defaults to null, so JSON with missing keys still deserializes.
 */
@Serializable
internal data class SubscriptionsPayloadJson(
    @SerialName("content")
    private val purchases: List<SubscriptionsPurchaseJson>? = null,
    private val totalPages: Int? = null,
    private val totalElements: Int? = null,
) {
    /**
     * A null purchase list stays null rather than becoming empty, and an exception from any one
     * item's conversion aborts the whole mapping.
     */
    @Throws(ParseException::class, SubscriptionPeriodParsingException::class)
    fun toPayload() =
        SubscriptionsPayload(
            purchases = purchases?.map { it.toPayload() },
            totalPages = totalPages,
            totalElements = totalElements
        )
}
