/*
 * Wraps a failed request's numeric code, messages and optional request meta as a throwable; no
 * message is passed to Throwable, so its message stays null.
 */
package ru.melrano.sdakit.paylibdomain.impl.entity

import ru.melrano.sdakit.paylibpayment.api.network.response.RequestMeta

public data class PaylibDomainException(
    private val meta: RequestMeta?,
    private val code: Int,
    private val errorMessage: String?,
    private val errorDescription: String?,
) : Throwable()
