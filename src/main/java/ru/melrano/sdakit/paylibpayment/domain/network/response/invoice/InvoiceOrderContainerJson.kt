package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.InvoiceModel

/**
 * This class represents a container for the order data of an invoice response.
 */
@Serializable
internal data class InvoiceOrderContainerJson(
    val order: InvoiceOrderJson? = null,
    @SerialName("is_subscription") val isSubscription: Boolean? = null
) {
    fun toInvoiceModel(): InvoiceModel? =
        order?.toInvoiceOrder()?.let { InvoiceModel(it, isSubscription ?: false) }
}
