package ru.melrano.sdakit.paylibpayment.api.domain.entity

/**
 * Forms a deeplink to pay through the SberPay application.
 *
 * @property deeplink Deeplink to the SberPay application for making a payment request.
 */
data class SberpayDeeplinkCreated(val deeplink: String) : PaymentAction()
