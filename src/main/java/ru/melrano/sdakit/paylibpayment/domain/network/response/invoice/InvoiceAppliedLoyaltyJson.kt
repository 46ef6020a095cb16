/*
 * Decodes one applied loyalty entry from invoice JSON with kotlinx.serialization, reading
 * snake_case keys, and converts it into the API-layer InvoiceAppliedLoyalty.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.InvoiceAppliedLoyalty

@Serializable
internal data class InvoiceAppliedLoyaltyJson(
    @SerialName("service_code")
    val serviceCode: String,

    @SerialName("service_name")
    val serviceName: String,

    @SerialName("change_rate")
    val changeRate: Double,

    @SerialName("payment_bonus")
    val paymentBonus: Int? = null,

    @SerialName("award_bonus")
    val awardBonus: Int? = null,

    @SerialName("image")
    val image: String? = null
) {
    /**
     * Passes every field through unchanged and in declared order, so absent bonuses and image stay
     * null; JSON lacking service_code, service_name or change_rate fails decoding before this
     * runs.
     */
    fun toInvoiceAppliedLoyalty(): InvoiceAppliedLoyalty {
        return InvoiceAppliedLoyalty(
            serviceCode,
            serviceName,
            changeRate,
            paymentBonus,
            awardBonus,
            image
        )
    }
}
