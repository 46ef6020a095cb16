/*
 * Carries an add-card result as a ResponseWithError: optional metadata, an error model, and form
 * URL and deeplink strings.
 */
package ru.melrano.sdakit.paylibpayment.api.network.response.cards

import ru.melrano.sdakit.paylibpayment.api.network.entity.ErrorModel
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.ResponseWithError

/**
 * Every field defaults to null, so an instance built with no arguments has nothing set.
 */
data class AddCardResponse(
    override val meta: RequestMeta? = null,
    override val error: ErrorModel? = null,
    val formUrl: String? = null,
    val deeplink: String? = null
) : ResponseWithError
