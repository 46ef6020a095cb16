/*
 * Request body for buying an application, serialized with kotlinx.serialization under snake_case
 * JSON keys; the developer payload may be null.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.request.applications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BuyApplicationRequestJson(
    @SerialName("application_code")
    val appsCode: String,

    @SerialName("developer_payload")
    val developerPayload: String?,
)
