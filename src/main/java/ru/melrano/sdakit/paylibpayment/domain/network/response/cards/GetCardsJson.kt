/*
 * Deserializes a cards reply and maps it, with the caller's request metadata, into a
 * CardsResponse; both JSON fields may be missing and default to null.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.cards

import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.cards.CardsResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

@Serializable
internal data class GetCardsJson(
    val error: ErrorJson? = null,
    val cards: List<CardJson>? = null
) : ResponseMapper<CardsResponse> {

    override fun toResponse(meta: RequestMeta): CardsResponse {
        // A missing cards array becomes an empty list, not null, while a missing error stays null;
        // each card is mapped through its own toCard.
        return CardsResponse(
            meta,
            error?.toErrorModel(),
            cards?.map { it.toCard() } ?: listOf()
        )
    }

}
