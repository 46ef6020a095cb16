/*
 * Maps one decoded invoice order from the JSON response into the API-level InvoiceOrder model.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.InvoiceOrder

/**
 * Only order_id and amount are required in the JSON; absent optional keys decode to null.
 */
@Serializable
internal data class InvoiceOrderJson(
    @SerialName("order_id") val orderId: String,
    val purpose: String? = null,
    val description: String? = null,
    val amount: Long,
    @SerialName("visual_amount") val visualAmount: String? = null,
    val currency: String? = null,
    @SerialName("expiration_date") val expirationDate: String? = null,
    @SerialName("order_bundle") val bundle: List<InvoiceOrderBundleItemJson>? = null,
) {

    /**
     * A missing bundle stays null and an empty one stays empty; each item converts separately.
     */
    fun toInvoiceOrder(): InvoiceOrder = InvoiceOrder(
        orderId = orderId,
        purpose = purpose,
        description = description,
        amount = amount,
        visualAmount = visualAmount,
        currency = currency,
        expirationDate = expirationDate,
        bundle = bundle?.map { it.toInvoiceOrderBundleItem() },
    )
}
