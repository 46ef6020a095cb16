/*
 * Lists the payment method codes an invoice response can carry and maps each one to the public
 * AvailablePaymentMethodType.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.AvailablePaymentMethodType

@Serializable
internal enum class InvoicePaymentMethodTypeJson {
    /**
     * The wire code app2sbol maps to SBERPAY_DEEPLINK, while the separate sberpay code maps to
     * SBERPAY.
     */
    @SerialName("app2sbol")
    APP2SBOL,

    @SerialName("card")
    CARD,

    /**
     * Decoding matches the SerialName, not the constant name, so mobile_b becomes MOBILE.
     */
    @SerialName("mobile_b")
    MOBILE,

    @SerialName("new")
    NEW,

    @SerialName("tinkoff_p")
    TINKOFFPAY,

    @SerialName("sberpay")
    SBERPAY,

    @SerialName("sbp")
    SBP,
    ;

    /**
     * Used as an expression, this when must cover every constant, so a new constant will not
     * compile until it gets a branch.
     */
    fun toAvailablePaymentMethodType() = when(this){
        APP2SBOL -> AvailablePaymentMethodType.SBERPAY_DEEPLINK
        CARD -> AvailablePaymentMethodType.CARD
        MOBILE -> AvailablePaymentMethodType.MOBILE
        NEW -> AvailablePaymentMethodType.NEW
        TINKOFFPAY -> AvailablePaymentMethodType.TINKOFFPAY
        SBERPAY -> AvailablePaymentMethodType.SBERPAY
        SBP -> AvailablePaymentMethodType.SBP
    }
}
