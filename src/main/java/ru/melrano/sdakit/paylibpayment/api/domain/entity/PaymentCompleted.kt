package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * The action for the simple payment completion case.
 */
object PaymentCompleted : PaymentAction()
