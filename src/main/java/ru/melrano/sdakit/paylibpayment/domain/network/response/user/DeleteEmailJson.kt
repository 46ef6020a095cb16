/*
 * Decodes the JSON reply to an email deletion and turns it into the API-level DeleteEmailResponse,
 * with the caller's request meta attached.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.user.DeleteEmailResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.DigitalShopErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Every field defaults to null, so a reply that omits any key still decodes.
 */
@Serializable
internal data class DeleteEmailJson(
    val code: Int? = null,
    @SerialName("message")
    val errorMessage: String? = null,
    @SerialName("description")
    val errorDescription: String? = null,
    val errors: List<DigitalShopErrorJson>? = null,
    val payload: EmailJson? = null
) : ResponseMapper<DeleteEmailResponse> {

    /**
     * A missing code becomes 0, while absent errors or payload stay null rather than becoming
     * empty.
     */
    override fun toResponse(
        meta: RequestMeta
    ): DeleteEmailResponse = DeleteEmailResponse(
        meta = meta,
        code = code ?: 0,
        errorMessage = errorMessage,
        errorDescription = errorDescription,
        errors = errors?.map {
            // Each error entry is converted on its own, keeping the list order.
            it.toGeneralError()
        },
        payload = payload?.toEmailPayload()
    )
}
