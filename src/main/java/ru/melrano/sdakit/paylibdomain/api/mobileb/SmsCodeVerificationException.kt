/*
 * A Throwable that carries an ExtraParams payload; as a data class, its equality compares that
 * payload.
 */
package ru.melrano.sdakit.paylibdomain.api.mobileb

import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.ExtraParams

public data class SmsCodeVerificationException(val data: ExtraParams) : Throwable()
