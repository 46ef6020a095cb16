/*
 * Converts the payment library's network error and request metadata responses into the SDK's
 * internal model types of the same names, copying each passed field unchanged.
 */
package ru.rustore.sdk.billingclient.model.common.converter

import ru.rustore.sdk.billingclient.model.common.DigitalShopGeneralError
import ru.rustore.sdk.billingclient.model.common.RequestMeta

internal fun ru.melrano.sdakit.paylibpayment.api.network.response.DigitalShopGeneralError.toInternal() = DigitalShopGeneralError(
    name = name,
    code = code,
    description = description,
)

/**
 * The new RequestMeta is built from the trace identifier alone.
 */
internal fun ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta.toInternal() = RequestMeta(
    traceId = traceId,
)
