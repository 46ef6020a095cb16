/*
 * Wraps an invoice response's payment method list, which decodes as null when the methods field is
 * absent.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.Serializable

@Serializable
internal data class InvoicePaymentMethodsContainerJson(
    val methods: List<InvoicePaymentMethodJson>? = null,
)
