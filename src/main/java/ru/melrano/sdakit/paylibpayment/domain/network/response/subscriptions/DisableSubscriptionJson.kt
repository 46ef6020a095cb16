/*
 * Decodes the JSON body of a disable-subscription reply and turns it, with the request metadata,
 * into a DisableRecurrentResponse.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.subscriptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.subscriptions.DisableRecurrentResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * The JSON keys "message" and "description" fill errorMessage and errorDescription, and every
 * field defaults to null, so a body missing any key still decodes.
 */
@Serializable
data class DisableSubscriptionJson(
    val code: Int? = null,
    @SerialName("message") val errorMessage: String? = null,
    @SerialName("description") val errorDescription: String? = null,
    val errors: List<DigitalShopErrorJson>? = null
) : ResponseMapper<DisableRecurrentResponse> {

    /**
     * A missing code becomes 0, while a missing errors list stays null rather than empty.
     */
    override fun toResponse(meta: RequestMeta) = DisableRecurrentResponse(
        meta = meta,
        code = code ?: 0,
        errorMessage = errorMessage,
        errorDescription = errorDescription,
        errors = errors?.map { it.toDigitalShopGeneralError() }
    )
}
