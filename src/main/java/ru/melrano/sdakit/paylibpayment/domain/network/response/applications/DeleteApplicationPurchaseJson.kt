/*
 * Decodes the JSON body of a delete-application-purchase call into the public response type,
 * adding request metadata from the caller.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.applications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.applications.DeleteApplicationPurchaseResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Every field defaults to null, so a body missing any key still decodes.
 */
@Serializable
data class DeleteApplicationPurchaseJson(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val errorMessage: String? = null,
    @SerialName("description")
    val errorDescription: String? = null,
    @SerialName("errors")
    val errors: List<DigitalShopErrorJson>? = null
) : ResponseMapper<DeleteApplicationPurchaseResponse> {

    /**
     * An absent code becomes 0. A null errors list stays null rather than empty. Each present
     * error is converted with toModel in order.
     */
    override fun toResponse(meta: RequestMeta): DeleteApplicationPurchaseResponse {
        return DeleteApplicationPurchaseResponse(
            meta = meta,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map { it.toModel() }
        )
    }
}
