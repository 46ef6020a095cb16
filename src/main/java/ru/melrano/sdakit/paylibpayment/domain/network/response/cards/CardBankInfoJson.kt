/*
 * Decodes a card's bank details from snake_case JSON keys, with every field optional, and maps
 * them to a BankInfo.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.cards

import android.net.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.cards.BankInfo

@Serializable
data class CardBankInfoJson(
    @SerialName("bank_name")
    val name: String? = null,
    @SerialName("bank_country_code")
    val countryCode: String? = null,
    @SerialName("bank_country_name")
    val countryName: String? = null,
    @SerialName("bank_image")
    val image: String? = null,
) {
    /**
     * A missing name becomes an empty string, the image is parsed to a Uri only when present, and
     * the country fields pass through, possibly null.
     */
    fun toBankInfo(): BankInfo {
        return BankInfo(
            name ?: "",
            image?.let { Uri.parse(it) },
            countryCode,
            countryName,
        )
    }
}
