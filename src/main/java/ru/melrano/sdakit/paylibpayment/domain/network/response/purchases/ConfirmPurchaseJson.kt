/*
 * Decodes the body of a purchase-confirmation reply and turns it into the public
 * ConfirmPurchaseResponse, attaching the request metadata the caller passes in.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.purchases

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.purchases.ConfirmPurchaseResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

@Serializable
internal data class ConfirmPurchaseJson(
    val code: Int? = null,
    @SerialName("message")
    val errorMessage: String? = null,
    @SerialName("description")
    val errorDescription: String? = null,
    val errors: List<DigitalShopErrorJson>? = null
) : ResponseMapper<ConfirmPurchaseResponse> {

    /**
     * A missing code becomes 0 and a missing errors array becomes an empty list, with each entry
     * converted through its own toError; message and description stay null when absent.
     */
    override fun toResponse(meta: RequestMeta): ConfirmPurchaseResponse {
        return ConfirmPurchaseResponse(
            meta = meta,
            code = code ?: 0,
            message = errorMessage,
            description = errorDescription,
            errors = errors?.map { it.toError() } ?: emptyList()
        )
    }
}
