/*
 * Turns a deserialized subscriptions response body into the API-level SubscriptionsResponse and
 * attaches the request metadata passed in by the caller.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.subscriptions

import java.text.ParseException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.products.SubscriptionPeriodParsingException
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.subscriptions.SubscriptionsResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Every property defaults to null, so a body missing any key still deserializes. The JSON keys
 * "message" and "description" land in errorMessage and errorDescription.
 */
@Serializable
internal data class GetSubscriptionsJson(
    val code: Int? = null,
    @SerialName("message") val errorMessage: String? = null,
    @SerialName("description") val errorDescription: String? = null,
    val errors: List<DigitalShopErrorJson>? = null,
    val payload: SubscriptionsPayloadJson? = null
) : ResponseMapper<SubscriptionsResponse> {

    /**
     * A missing code becomes 0. Absent errors and payload stay null; present ones are converted,
     * errors element by element. Nothing here catches the declared exceptions, so any raised
     * during conversion reach the caller.
     */
    @Throws(ParseException::class, SubscriptionPeriodParsingException::class)
    override fun toResponse(meta: RequestMeta) = SubscriptionsResponse(
        meta = meta,
        code = code ?: 0,
        errorMessage = errorMessage,
        errorDescription = errorDescription,
        errors = errors?.map { it.toDigitalShopGeneralError() },
        payload = payload?.toPayload()
    )
}
