/*
 * Decodes the purchase-creation payload, in which purchase_id must be present and invoice_id may
 * be left out, and converts it to CreatedPurchaseInfo.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.purchases

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.purchases.CreatedPurchaseInfo

@Serializable
internal data class CreatePurchaseInfoJson(
    @SerialName("purchase_id")
    val purchaseId: String,
    @SerialName("invoice_id")
    val invoiceId: String? = null
) {

    /**
     * A null invoice id becomes an empty string, so the result always holds a non-null value.
     */
    fun toCreatedPurchaseInfo() = CreatedPurchaseInfo(
        purchaseId = purchaseId,
        invoiceId = invoiceId.orEmpty()
    )
}
