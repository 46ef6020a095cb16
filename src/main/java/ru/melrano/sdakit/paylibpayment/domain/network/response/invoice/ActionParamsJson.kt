/*
 * Holds invoice action parameters read from JSON, where the choice list arrives under the key
 * user_choice, and converts them into ActionParams.
 */
package ru.melrano.sdakit.paylibpayment.domain.network.response.invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.ActionParams

@Serializable
internal data class ActionParamsJson(
    @SerialName("user_choice") val userChoices: List<UserActionsJson>?,
    val status: String?
) {
    fun toActionParams(): ActionParams {
        // A null choice list stays null here rather than becoming empty.
        return ActionParams(userChoices = userChoices?.map { it.toUserAction() }, status = status)
    }
}
