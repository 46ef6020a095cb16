package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * Holder for purchase payload information.
 */
interface PurchasePayloadHolder {

    /**
     * Purchase payload [PurchasePayload] to determine the current order.
     */
    val purchasePayload: PurchasePayload

}
