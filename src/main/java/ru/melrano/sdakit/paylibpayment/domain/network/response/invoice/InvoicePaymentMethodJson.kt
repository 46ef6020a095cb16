/*
 * Holds one payment method entry from an invoice response and converts it to the public
 * AvailablePaymentMethod, passing action and disclaimer through unchanged.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.AvailablePaymentMethod

@Serializable
internal data class InvoicePaymentMethodJson(
    @SerialName("method")
    val type: InvoicePaymentMethodTypeJson? = null,
    @SerialName("action")
    val action: String? = null,
    @SerialName("disclaimer")
    val disclaimer: String? = null,
) {

    /**
     * A null or absent method type stays null instead of failing the mapping.
     */
    fun toAvailablePaymentMethod() = AvailablePaymentMethod(
        type = type?.toAvailablePaymentMethodType(),
        action = action,
        disclaimer = disclaimer
    )
}
