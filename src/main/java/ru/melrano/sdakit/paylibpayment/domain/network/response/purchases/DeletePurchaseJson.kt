/*
 * Decodes the JSON reply to a purchase-deletion request and maps it, with caller-supplied request
 * metadata, into DeletePurchaseResponse; unlike the creation reply, it carries only a code and
 * error details.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.purchases

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.purchases.DeletePurchaseResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * All four fields default to null, so a body of {} still decodes and maps to code 0 with no
 * message, description or errors.
 */
@Serializable
internal data class DeletePurchaseJson(
    @SerialName("code")
    private val code: Int? = null,
    @SerialName("message")
    private val errorMessage: String? = null,
    @SerialName("description")
    private val errorDescription: String? = null,
    @SerialName("errors")
    private val errors: List<DigitalShopErrorJson>? = null
) : ResponseMapper<DeletePurchaseResponse> {

    /**
     * Each DigitalShopErrorJson goes through toGeneralError in list order, and a null errors list
     * stays null.
     */
    override fun toResponse(meta: RequestMeta): DeletePurchaseResponse =
        DeletePurchaseResponse(
            meta = meta,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map { it.toGeneralError() }
        )

    internal companion object
}
