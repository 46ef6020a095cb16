package ru.melrano.sdakit.paylibpayment.api.network.users

import ru.melrano.sdakit.paylibpayment.api.network.response.user.DeleteEmailResponse
import ru.melrano.sdakit.paylibpayment.api.network.response.user.GetEmailResponse
import ru.melrano.sdakit.paylibpayment.api.network.response.user.PostEmailResponse

/**
 * An interface for network requests related to users.
 */
public interface UsersNetworkClient {

    /**
     * Get the current user's email.
     */
    public suspend fun getEmail(): GetEmailResponse

    /**
     * Set a new email for the current user.
     *
     * @param newEmail the new email to be set.
     */
    public suspend fun postEmail(newEmail: String): PostEmailResponse

    /**
     * Delete the current user's email.
     */
    public suspend fun deleteEmail(): DeleteEmailResponse
}
