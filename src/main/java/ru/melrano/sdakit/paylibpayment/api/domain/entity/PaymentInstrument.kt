package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * Contains information related to Payment Link method.
 */
sealed class PaymentInstrument {

    /**
     * Contains information for performing payment link method on web flow.
     *
     * @property url Payment URL.
     */
    data class Web(val url: String) : PaymentInstrument()

    /**
     * Contains information for performing payment link method on SberPay flow.
     *
     * @property url Payment URL for SberPay.
     */
    data class SberPay(val url: String) : PaymentInstrument()
}
