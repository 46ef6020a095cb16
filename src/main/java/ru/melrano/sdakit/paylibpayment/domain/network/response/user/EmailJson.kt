/*
 * Decodes a response body holding a nullable email string and copies it into the public
 * EmailPayload entity.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.user

import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.user.EmailPayload

@Serializable
internal data class EmailJson(
    val email: String?
) {

    fun toEmailPayload(): EmailPayload {
        return EmailPayload(email = email)
    }
}
