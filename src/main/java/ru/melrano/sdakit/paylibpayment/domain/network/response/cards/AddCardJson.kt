/*
 * Decodes the add-card reply with kotlinx.serialization and converts it into the public
 * AddCardResponse, attaching the request's metadata.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.cards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.cards.AddCardResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Every field defaults to null, so a reply that omits any key still decodes; the JSON key form_url
 * fills formUrl.
 */
@Serializable
internal data class AddCardJson(
    val error: ErrorJson? = null,
    @SerialName("form_url")
    val formUrl: String? = null,
    val deeplink: String? = null
) : ResponseMapper<AddCardResponse> {

    /**
     * A null error stays null, and formUrl and deeplink pass through unchanged.
     */
    override fun toResponse(meta: RequestMeta): AddCardResponse {
        return AddCardResponse(
            meta = meta,
            error = error?.toResponse(),
            formUrl = formUrl,
            deeplink = deeplink
        )
    }
}
