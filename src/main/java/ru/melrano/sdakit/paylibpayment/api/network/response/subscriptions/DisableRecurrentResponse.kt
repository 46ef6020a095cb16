/*
 * Models a response with a required numeric code and optional metadata, error message, description
 * and error list, all exposed through the ResponseWithCode interface.
 */
package ru.melrano.sdakit.paylibpayment.api.network.response.subscriptions

import ru.melrano.sdakit.paylibpayment.api.network.response.DigitalShopGeneralError
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.ResponseWithCode

/**
 * Only code has no default, so building this from just a code leaves every other field null.
 */
public data class DisableRecurrentResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null
) : ResponseWithCode
