/*
 * Decodes the JSON reply to an application purchase into BuyApplicationResponse, adding the
 * request meta and converting the nested errors and application info.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.applications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.applications.BuyApplicationResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * All keys default to null, so partial replies decode; as a plain class it gets no generated
 * equals or copy.
 */
@Serializable
internal class BuyApplicationJson(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val errorMessage: String? = null,
    @SerialName("description")
    val errorDescription: String? = null,
    @SerialName("errors")
    val errors: List<DigitalShopErrorJson>? = null,
    @SerialName("payload")
    val appInfo: ApplicationInfoJson? = null
) : ResponseMapper<BuyApplicationResponse> {
    override fun toResponse(meta: RequestMeta): BuyApplicationResponse {
        // A missing code maps to 0; each error and the payload go through their own toResponse,
        // and nulls pass through unchanged.
        return BuyApplicationResponse(
            meta,
            code ?: 0,
            errorMessage,
            errorDescription,
            errors?.map { it.toResponse() },
            appInfo?.toResponse()
        )
    }
}
