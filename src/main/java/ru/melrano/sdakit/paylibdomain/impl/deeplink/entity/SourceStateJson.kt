/*
 * Models the serialized source of a deep link as a sealed hierarchy, where kotlinx.serialization
 * picks the subclass by a discriminator whose value is the SerialName of INVOICE, PRODUCT or
 * APPLICATION.
 */
package ru.melrano.sdakit.paylibdomain.impl.deeplink.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class SourceStateJson {

    @Serializable
    @SerialName("INVOICE")
    internal data class InvoiceJson(
        @SerialName("qrcId") val qrcId: String,
    ) : SourceStateJson()

    @Serializable
    @SerialName("PRODUCT")
    internal data class ProductJson(
        @SerialName("productId") val productId: String,
    ) : SourceStateJson()

    /**
     * Both bank fields are non-null with no defaults, so decoding fails if either is absent.
     */
    @Serializable
    @SerialName("APPLICATION")
    internal data class ApplicationJson(
        @SerialName("bankId") val bankId: String,
        @SerialName("bankName") val bankName: String,
    ) : SourceStateJson()
}
