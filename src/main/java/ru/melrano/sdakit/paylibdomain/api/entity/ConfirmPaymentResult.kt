/*
 * Pairs a confirmed payment action with an optional trace id, null by default.
 */
package ru.melrano.sdakit.paylibdomain.api.entity

import ru.melrano.sdakit.paylibpayment.api.domain.entity.PaymentAction

data class ConfirmPaymentResult(
    val paymentAction: PaymentAction,
    val traceId: String? = null
)
