package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * The action for case when additional payment method parameters are required.
 *
 * @property invoice Invoice of the payment.
 */
data class PaymentMethodRequired(val invoice: Invoice) : PaymentAction()
