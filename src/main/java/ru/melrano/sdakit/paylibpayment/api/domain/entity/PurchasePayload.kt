package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * Purchase payload to determine the current order.
 *
 * @property purchaseId Order ID.
 * @property invoiceId Invoice ID.
 */
data class PurchasePayload(
    val purchaseId: String?,
    val invoiceId: String?
)
