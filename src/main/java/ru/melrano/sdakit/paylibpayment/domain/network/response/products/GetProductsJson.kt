/*
 * Turns a decoded products response into the API-level ProductsResponse, paired with request
 * metadata from the caller. Every field may be absent from the JSON, so the error details and the
 * product list are each optional, and nested entries are converted by their own mapping methods.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.products

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.melrano.sdakit.paylibpayment.api.network.entity.products.SubscriptionPeriodParsingException
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.products.ProductsResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * The fields are private and read only through toResponse. JSON "payload" fills products, and
 * "message" and "description" fill the error texts.
 */
@Serializable
data class GetProductsJson(
    private val code: Int? = null,

    @SerialName("message")
    private val errorMessage: String? = null,
    @SerialName("description")
    private val errorDescription: String? = null,
    @SerialName("errors")
    private val errors: List<DigitalShopErrorJson>? = null,

    @SerialName("payload")
    private val products: List<ProductJson>? = null,
) : ResponseMapper<ProductsResponse> {

    /**
     * A missing code becomes 0, while absent errors or products stay null rather than becoming
     * empty lists. Nothing is caught here, so the declared exception, if raised while mapping
     * entries, reaches the caller and no response is built.
     */
    @Throws(SubscriptionPeriodParsingException::class)
    override fun toResponse(meta: RequestMeta): ProductsResponse =
        ProductsResponse(
            meta = meta,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map { it.toDigitalShopGeneralError() },
            products = products?.map { it.toProduct() },
        )
}
