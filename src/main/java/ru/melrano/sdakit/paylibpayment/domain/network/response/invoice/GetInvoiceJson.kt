package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.InvoiceStatus
import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta
import ru.melrano.sdakit.paylibpayment.api.network.response.invoice.GetInvoiceResponse
import ru.melrano.sdakit.paylibpayment.domain.network.response.ErrorJson
import ru.melrano.sdakit.paylibpayment.domain.network.response.ResponseMapper

/**
 * Represents the JSON response structure for retrieving an invoice.
 * Maps the API response to [GetInvoiceResponse].
 *
 * @property applicationCode the application code
 * @property applicationName the application name
 * @property invoiceDate the invoice date
 * @property invoiceStatus the invoice status
 * @property image the application image
 * @property invoiceOrderContainer the invoice details
 * @property cards the list of bank cards
 * @property paymentMethodsContainer available payment methods
 * @property paymentInfo payment information
 * @property error the error details, null if no error
 */
@Serializable
internal data class GetInvoiceJson(
    @SerialName("application_code") val applicationCode: String? = null,
    @SerialName("application_name") val applicationName: String? = null,
    @SerialName("invoice_date") val invoiceDate: String? = null,
    @SerialName("invoice_status") val invoiceStatus: InvoiceStatusJson? = null,
    @SerialName("image") val image: String? = null,
    @SerialName("invoice") val invoiceOrderContainer: InvoiceOrderContainerJson? = null,
    @SerialName("cards") val cards: List<InvoiceCardJson>? = null,
    @SerialName("payment_methods") val paymentMethodsContainer: InvoicePaymentMethodsContainerJson? = null,
    @SerialName("payment_info") val paymentInfo: InvoicePaymentInfoJson? = null,
    @SerialName("error") val error: ErrorJson? = null,
) : ResponseMapper<GetInvoiceResponse> {

    override fun toResponse(meta: RequestMeta): GetInvoiceResponse =
        GetInvoiceResponse(
            applicationCode = applicationCode,
            applicationName = applicationName,
            meta = meta,
            invoiceDate = invoiceDate ?: "",
            invoiceStatus = invoiceStatus?.toInvoiceStatus() ?: InvoiceStatus.CANCELLED,
            image = image,
            invoiceOrderModel = invoiceOrderContainer?.toInvoiceModel(),
            cards = cards?.map { it.toInvoiceCard() } ?: emptyList(),
            paymentMethods = paymentMethodsContainer?.methods?.map { it.toAvailablePaymentMethod() } ?: emptyList(),
            paymentInfo = paymentInfo?.toInvoicePaymentInfo(),
            error = error?.toErrorModel(),
        )
}
