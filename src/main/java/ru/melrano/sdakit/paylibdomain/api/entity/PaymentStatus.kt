/*
 * Enumerates four payment outcomes: success, cancelled, error and timeout.
 */
package ru.melrano.sdakit.paylibdomain.api.entity

enum class PaymentStatus {
    SUCCESS,
    CANCELLED,
    ERROR,
    TIMEOUT
}
