/*
 * Pairs a possibly null invoice id with the async state of its payment action.
 */
package ru.melrano.sdakit.paylibdomain.api.entity

import ru.melrano.sdakit.paylibpayment.api.domain.entity.PaymentAction

data class FinalPaymentState(
    val invoiceId: String?,
    val paymentState: AsyncState<PaymentAction>
)
