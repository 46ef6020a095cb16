/*
 * Decodes the SMS-request JSON body into the public RequestSmsResponse, carrying only an optional
 * error and an optional action_params object, both null when absent.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.invoice.RequestSmsResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

@Serializable
internal data class RequestSmsJson(
    val error: ErrorJson? = null,
    @SerialName("action_params")
    val userActions: ActionParamsJson? = null,
) : ResponseMapper<RequestSmsResponse> {

    /**
     * Request metadata comes from the caller, not the body, so an empty JSON object yields a
     * response holding just that metadata with null error and userActions.
     */
    override fun toResponse(meta: RequestMeta): RequestSmsResponse =
        RequestSmsResponse(
            meta = meta,
            error = error?.toError(),
            userActions = userActions?.toActionParams()
        )
}
