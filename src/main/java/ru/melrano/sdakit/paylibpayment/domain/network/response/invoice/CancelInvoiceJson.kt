/*
 * Maps the body of an invoice cancellation reply, which carries only an optional error, into a
 * CancelInvoiceResponse paired with the caller's request metadata.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.invoice.CancelInvoiceResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

@Serializable
internal data class CancelInvoiceJson(
    val error: ErrorJson? = null
) : ResponseMapper<CancelInvoiceResponse> {
    /**
     * An absent error field leaves error null, so the response then carries only the metadata.
     */
    override fun toResponse(meta: RequestMeta) = CancelInvoiceResponse(
        meta = meta,
        error = error?.toErrorModel()
    )
}
