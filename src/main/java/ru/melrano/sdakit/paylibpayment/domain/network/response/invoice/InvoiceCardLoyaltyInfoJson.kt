/*
 * Turns the card-loyalty block of an invoice response from JSON into the domain InvoiceLoyalty.
 * Snake_case keys are bound through SerialName, and toInvoiceLoyalty replaces absent values with
 * defaults.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.InvoiceLoyalty

/**
 * Every field defaults to null, so a response that omits any key still deserializes.
 */
@Serializable
internal data class InvoiceCardLoyaltyInfoJson(
    @SerialName("service_code")
    val serviceCode: String? = null,
    @SerialName("service_name")
    val serviceName: String? = null,
    @SerialName("change_rate")
    val changeRate: Double? = null,
    val balance: Int? = null,
    @SerialName("min_amount")
    val minAmount: Int? = null,
    @SerialName("max_amount")
    val maxAmount: Int? = null,
    @SerialName("visual_amount")
    val visualAmount: String? = null,
    val action: String? = null,
    @SerialName("visual_label")
    val visualLabel: String? = null
) {
    /**
     * Missing strings become empty and missing amounts become 0. A missing changeRate becomes NaN,
     * which compares unequal to every number, itself included, so an absent rate cannot pass as
     * 0.0.
     */
    fun toInvoiceLoyalty(): InvoiceLoyalty = InvoiceLoyalty(
        serviceCode = serviceCode.orEmpty(),
        serviceName = serviceName.orEmpty(),
        changeRate = changeRate ?: Double.NaN,
        balance = balance ?: 0,
        minAmount = minAmount ?: 0,
        maxAmount = maxAmount ?: 0,
        visualAmount = visualAmount.orEmpty(),
        action = action.orEmpty(),
        visualLabel = visualLabel.orEmpty()
    )
}
