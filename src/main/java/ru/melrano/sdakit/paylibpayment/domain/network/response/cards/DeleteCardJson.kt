/*
 * Maps a card-deletion JSON body into a DeleteCardResponse, pairing the caller's request metadata
 * with the optional error.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.cards

import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.cards.DeleteCardResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

@Serializable
data class DeleteCardJson(
    val error: ErrorJson? = null
) : ResponseMapper<DeleteCardResponse> {
    override fun toResponse(meta: RequestMeta): DeleteCardResponse {
        // A body without an error field deserializes with error as null, so the response then
        // carries a null error.
        return DeleteCardResponse(
            meta,
            error?.toError()
        )
    }
}
