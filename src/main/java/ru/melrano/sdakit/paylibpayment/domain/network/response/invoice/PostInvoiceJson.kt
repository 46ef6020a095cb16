/*
 * Decodes the JSON body returned after posting an invoice and maps it to the public
 * PostInvoiceResponse, attaching request metadata supplied by the caller. Every key is optional
 * and defaults to null when it is missing.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.invoice.PostInvoiceResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

@Serializable
internal data class PostInvoiceJson(
    val error: ErrorJson? = null,
    @SerialName("action_params")
    val userActions: ActionParamsJson? = null,
    @SerialName("deeplink")
    val sberPayDeepLink: String? = null,
    @SerialName("form_url")
    val formUrl: String? = null
) : ResponseMapper<PostInvoiceResponse> {

    /**
     * Nested objects are converted through their own mappers only when present, while the deeplink
     * and form_url strings pass through as decoded, so a body containing just form_url yields null
     * error and userActions.
     */
    override fun toResponse(meta: RequestMeta): PostInvoiceResponse =
        PostInvoiceResponse(
            meta = meta,
            error = error?.toError(),
            userActions = userActions?.toActionParams(),
            sberPayDeepLink = sberPayDeepLink,
            formUrl = formUrl
        )
}
