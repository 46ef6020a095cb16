/*
 * Error type for products requests that carries request metadata, an integer code, a message, a
 * description and a nullable list of general errors, and exposes them through ResponseWithCode.
 */
package ru.melrano.sdakit.paylibdomain.api.products.entity

import ru.melrano.sdakit.paylibpayment.api.domain.entity.error.PaylibException
import ru.melrano.sdakit.paylibpayment.api.network.response.DigitalShopGeneralError
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.ResponseWithCode

/**
 * Passes PaylibException the errorMessage, meta's traceId or null when meta is null, and null as
 * the third argument.
 */
public class PaylibProductsException(
    override val meta: RequestMeta?,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    override val errors: List<DigitalShopGeneralError>?
) : PaylibException(errorMessage, meta?.traceId, null), ResponseWithCode
