/*
 * Holds a decoded purchase-info reply and turns it into a PurchaseInfoResponse tagged with the
 * caller's RequestMeta, passing nested errors and payload through their own mapping methods.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.purchases

import java.text.ParseException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.purchases.PurchaseInfoResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Every field defaults to null, so keys absent from the JSON decode without failing.
 */
@Serializable
internal data class GetPurchaseInfoJson(
    private val code: Int? = null,
    @SerialName("message")
    private val errorMessage: String? = null,
    @SerialName("description")
    private val errorDescription: String? = null,
    private val errors: List<DigitalShopErrorJson>? = null,
    @SerialName("payload")
    private val purchase: PurchaseJson? = null
) : ResponseMapper<PurchaseInfoResponse> {

    /**
     * ParseException is declared for Java callers.
     */
    @Throws(ParseException::class)
    override fun toResponse(meta: RequestMeta): PurchaseInfoResponse {
        // A missing code becomes 0, while a null errors list or payload stays null rather than
        // becoming empty.
        return PurchaseInfoResponse(
            meta = meta,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map { it.toDigitalShopGeneralError() },
            purchase = purchase?.toPurchase()
        )
    }
}
