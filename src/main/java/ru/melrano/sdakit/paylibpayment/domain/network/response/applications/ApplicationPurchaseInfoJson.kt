/*
 * Decodes the JSON reply with an application's purchase info into ApplicationPurchaseInfoResponse:
 * the serializer fills the nullable fields, then toResponse adds the request meta and converts the
 * nested errors and purchase.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.applications

import java.text.ParseException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.applications.ApplicationPurchaseInfoResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper
import ru.melrano.sdakit.paylibpayment.domain.network.response.purchases.PurchaseJson

/**
 * Every key defaults to null, so a reply missing any of them, such as one without a payload, still
 * decodes.
 */
@Serializable
internal data class ApplicationPurchaseInfoJson(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val errorMessage: String? = null,
    @SerialName("description")
    val errorDescription: String? = null,
    @SerialName("errors")
    val errors: List<DigitalShopErrorJson>? = null,
    @SerialName("payload")
    val purchase: PurchaseJson? = null
) : ResponseMapper<ApplicationPurchaseInfoResponse> {
    /**
     * Declared for Java callers; this body parses nothing itself, so a ParseException can only
     * come from the nested conversions.
     */
    @Throws(ParseException::class)
    override fun toResponse(meta: RequestMeta): ApplicationPurchaseInfoResponse {
        // A missing code becomes 0, while null errors or payload stay null rather than empty.
        return ApplicationPurchaseInfoResponse(
            meta,
            code ?: 0,
            errorMessage,
            errorDescription,
            errors?.map { it.toResponse() },
            purchase?.toResponse()
        )
    }
}
