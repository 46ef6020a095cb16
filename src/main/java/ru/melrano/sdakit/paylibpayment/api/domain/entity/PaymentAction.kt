package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * Action to be performed to complete payment by method passed in the payment call.
 */
sealed class PaymentAction
