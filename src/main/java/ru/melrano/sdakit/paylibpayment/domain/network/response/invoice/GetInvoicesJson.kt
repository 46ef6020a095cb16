/*
 * Decodes an invoice-list response body and maps it to the public response, adding the request
 * metadata that the caller supplies.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.invoice.GetInvoicesResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Null defaults let a body that lacks any of these keys still decode.
 */
@Serializable
internal data class GetInvoicesJson(
    val invoices: List<InvoiceJson>? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null,
    val error: ErrorJson? = null
) : ResponseMapper<GetInvoicesResponse> {

    /**
     * Missing invoices become an empty list, while the page counts and error stay null when
     * absent.
     */
    override fun toResponse(meta: RequestMeta) = GetInvoicesResponse(
        meta = meta,
        invoices = invoices?.map { it.toResponse() } ?: emptyList(),
        totalElements = totalElements,
        totalPages = totalPages,
        error = error?.toResponse(),
    )
}
