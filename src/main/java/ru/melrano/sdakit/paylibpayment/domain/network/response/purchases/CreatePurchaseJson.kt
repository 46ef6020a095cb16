/*
 * Decodes the JSON reply to a purchase-creation request with kotlinx.serialization. It then
 * converts the reply, with request metadata supplied by the caller, into the public
 * CreatePurchaseResponse.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.purchases

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.purchases.CreatePurchaseResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing; the properties are private and are read only through toResponse.
 */
@Serializable
internal data class CreatePurchaseJson(
    @SerialName("code")
    private val code: Int? = null,
    @SerialName("message")
    private val errorMessage: String? = null,
    @SerialName("description")
    private val errorDescription: String? = null,
    @SerialName("errors")
    private val errors: List<DigitalShopErrorJson>? = null,
    @SerialName("payload")
    private val createdPurchaseInfo: CreatePurchaseInfoJson? = null
) : ResponseMapper<CreatePurchaseResponse> {

    /**
     * A missing code becomes 0. The error list and the payload are each converted, and a null list
     * or payload stays null instead of becoming empty.
     */
    override fun toResponse(meta: RequestMeta): CreatePurchaseResponse =
        CreatePurchaseResponse(
            meta = meta,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map { it.toGeneralError() },
            createdPurchaseInfo = createdPurchaseInfo?.toCreatedPurchaseInfo()
        )

    internal companion object
}
