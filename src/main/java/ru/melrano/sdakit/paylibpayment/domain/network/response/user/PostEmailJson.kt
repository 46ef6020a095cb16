/*
 * Holds the JSON reply to a post-email request, reading the keys "message" and "description" into
 * error fields, and turns it into a PostEmailResponse with the request metadata.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.user.PostEmailResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Each field defaults to null, so any key may be absent.
 */
@Serializable
internal data class PostEmailJson(
    val code: Int? = null,
    @SerialName("message")
    val errorMessage: String? = null,
    @SerialName("description")
    val errorDescription: String? = null,
    val errors: List<DigitalShopErrorJson>? = null,
    val payload: EmailJson? = null
) : ResponseMapper<PostEmailResponse> {

    /**
     * A missing code becomes 0. A missing errors list or payload stays null rather than empty.
     */
    override fun toResponse(meta: RequestMeta): PostEmailResponse {
        return PostEmailResponse(
            meta,
            code ?: 0,
            errorMessage,
            errorDescription,
            errors?.map { it.toDigitalShopGeneralError() },
            payload?.toEmailPayload()
        )
    }
}
