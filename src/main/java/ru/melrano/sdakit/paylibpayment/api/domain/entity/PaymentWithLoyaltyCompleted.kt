package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * The action for the payment with loyalty points completion case.
 */
object PaymentWithLoyaltyCompleted : PaymentAction()
