package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * The action carrying the received link for SBP payment.
 *
 * @property formUrl Link received for SBP payment.
 */
data class SbpUrlReceived(val formUrl: String) : PaymentAction()
