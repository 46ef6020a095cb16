/*
 * Decodes a bank's details from invoice JSON, where any key may be absent, and maps them into the
 * API-layer InvoiceBankInfo.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.InvoiceBankInfo

@Serializable
internal data class InvoiceBankInfoJson(
    @SerialName("bank_name")
    val name: String? = null,

    @SerialName("bank_country_code")
    val countryCode: String? = null,

    @SerialName("bank_country_name")
    val countryName: String? = null,

    @SerialName("bank_image")
    val image: String? = null
) {
    fun toInvoiceBankInfo(): InvoiceBankInfo {
        // A missing bank_name becomes an empty string, while country code, country name and image
        // pass through and may stay null.
        return InvoiceBankInfo(
            name ?: "",
            countryCode,
            countryName,
            image
        )
    }
}
