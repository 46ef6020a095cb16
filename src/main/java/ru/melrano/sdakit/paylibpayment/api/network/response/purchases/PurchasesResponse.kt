/*
 * Models the reply to a purchases request: the response code and optional error and meta fields
 * required by ResponseWithCode, plus an optional list of purchases.
 */
package ru.melrano.sdakit.paylibpayment.api.network.response.purchases

import ru.melrano.sdakit.paylibpayment.api.network.entity.purchases.Purchase
import ru.melrano.sdakit.paylibpayment.api.network.response.DigitalShopGeneralError
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.ResponseWithCode

/**
 * Only code lacks a default, so it must always be given; every other field, purchases included,
 * defaults to null, so a missing list stays null rather than empty.
 */
data class PurchasesResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
    val purchases: List<Purchase>? = null
) : ResponseWithCode
