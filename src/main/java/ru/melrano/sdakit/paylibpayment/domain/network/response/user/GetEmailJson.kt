/*
 * Decodes a get-email response, with optional code, message, description, error list and email
 * payload, and maps it with caller-supplied request metadata onto the public GetEmailResponse.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.user.GetEmailResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Every property defaults to null, so a body that omits any of these keys still decodes.
 */
@Serializable
internal data class GetEmailJson(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val errorMessage: String? = null,
    @SerialName("description")
    val errorDescription: String? = null,
    @SerialName("errors")
    val errors: List<DigitalShopErrorJson>? = null,
    @SerialName("payload")
    val payload: EmailJson? = null,
) : ResponseMapper<GetEmailResponse> {

    override fun toResponse(
        meta: RequestMeta,
    ): GetEmailResponse {
        // A missing code becomes 0, while missing errors or payload stay null rather than empty;
        // each error is converted one by one.
        return GetEmailResponse(
            meta = meta,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map(DigitalShopErrorJson::toDigitalShopGeneralError),
            payload = payload?.toEmailPayload(),
        )
    }
}
