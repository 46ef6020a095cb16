/*
 * Models the JSON body of a purchase history reply, where every field, including the "payload"
 * list of purchases, may be absent and then defaults to null. Through ResponseMapper it turns
 * itself into the API-level PurchasesResponse, adding the request meta and converting each nested
 * JSON item.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.purchases

import java.text.ParseException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.purchases.PurchasesResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Response of the purchase history request.
 */
@Serializable
internal data class GetPurchasesJson(

    val code: Int? = null,

    @SerialName("message")
    val errorMessage: String? = null,

    @SerialName("description")
    val errorDescription: String? = null,

    val errors: List<DigitalShopErrorJson>? = null,

    @SerialName("payload")
    val purchases: List<PurchaseJson>? = null

) : ResponseMapper<PurchasesResponse> {

    /**
     * A missing code becomes 0. Null errors or purchases stay null rather than becoming empty
     * lists, and present lists are converted item by item in their original order. ParseException
     * is declared for Java callers, and nothing here catches it.
     */
    @Throws(ParseException::class)
    override fun toResponse(meta: RequestMeta): PurchasesResponse =
        PurchasesResponse(
            meta,
            code ?: 0,
            errorMessage,
            errorDescription,
            errors?.map { error -> error.toDigitalShopGeneralError() },
            purchases?.map { purchase -> purchase.toPurchase() }
        )
}
