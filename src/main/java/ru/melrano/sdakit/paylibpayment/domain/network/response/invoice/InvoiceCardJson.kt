/*
 * Maps one card entry of an invoice JSON response, decoded with kotlinx.serialization, onto the
 * InvoiceCard entity.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.InvoiceCard
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.InvoiceCardPaymentWay

/**
 * Only card_id is required when decoding, and every other key falls back to null; payment_way_code
 * is read through InvoiceCardPaymentWaySerializer.
 */
@Serializable
internal data class InvoiceCardJson(
    @SerialName("card_id") val id: Int,
    @SerialName("masked_pan") val maskedNumber: String? = null,
    @SerialName("payment_system") val paymentSystem: String? = null,
    @SerialName("payment_way_code")
    @Serializable(with = InvoiceCardPaymentWaySerializer::class)
    val paymentWay: InvoiceCardPaymentWay? = null,
    val image: String? = null,
    @SerialName("bank_info") val bankInfo: InvoiceBankInfoJson? = null,
    @SerialName("loyalty_perhaps") val loyaltyAvailability: Boolean? = null,
    val loyalty: InvoiceCardLoyaltyInfoJson? = null
) {
    /**
     * Nested bank and loyalty objects are converted only when present and stay null otherwise,
     * while a missing loyalty_perhaps flag becomes false.
     */
    fun toInvoiceCard() = InvoiceCard(
        cardId = id,
        maskedNumber = maskedNumber,
        paymentSystem = paymentSystem,
        paymentWay = paymentWay,
        image = image,
        bankInfo = bankInfo?.toInvoiceBankInfo(),
        loyaltyAvailability = loyaltyAvailability ?: false,
        loyalty = loyalty?.toInvoiceLoyalty()
    )
}
