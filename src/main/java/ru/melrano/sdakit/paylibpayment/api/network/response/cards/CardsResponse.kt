/*
 * Carries a list of cards with optional request metadata and error, as a ResponseWithError.
 */
package ru.melrano.sdakit.paylibpayment.api.network.response.cards

import ru.melrano.sdakit.paylibpayment.api.network.entity.ErrorModel
import ru.melrano.sdakit.paylibpayment.api.network.entity.cards.Card
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.ResponseWithError

/**
 * cards defaults to an empty list rather than null, so callers can iterate it even when only meta
 * or error is set.
 */
data class CardsResponse(
    override val meta: RequestMeta? = null,
    override val error: ErrorModel? = null,
    val cards: List<Card> = emptyList()
) : ResponseWithError
