/*
 * Holds a nullable trace identifier; PaymentModel's invoice-detail fetches emit it as their
 * result.
 */
package ru.melrano.sdakit.paylibdomain.api.entity

public data class ResultInfo(val traceId: String?)
