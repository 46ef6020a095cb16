package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * Contains information about Payment Ways.
 *
 * @property type Payment Way type
 * @property actionTitle Action title
 * @property disclaimer The information that is presented next to the corresponding payment method
 */
data class PaymentWay(
    val type: Type?,
    val actionTitle: String?,
    val disclaimer: String? = null
) {
    enum class Type {
        CARD,
        MOBILE,
        NEW,
        TINKOFFPAY,
        SBERPAY,
        SBP
    }
}
