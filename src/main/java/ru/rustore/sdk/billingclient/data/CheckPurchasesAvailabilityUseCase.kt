/*
 * Reports whether purchases can be made by reading the user's id from the profile and then
 * checking that a forced pay-token request succeeds. Either outcome is returned as a
 * PurchaseAvailabilityResult instead of being thrown.
 */
package ru.rustore.sdk.billingclient.data

import android.content.Context

import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult
import ru.rustore.sdk.core.user.UserProfileProvider

class CheckPurchasesAvailabilityUseCase(
    private val payTokenProvider: PayTokenProvider,
    private val userProfileProvider: UserProfileProvider,
    private val context: Context,
    private val applicationId: String,
) {

    suspend operator fun invoke(): PurchaseAvailabilityResult {
        return try {
            // getOrThrow turns a failed profile lookup into a throw, so the token check below is
            // skipped and the failure becomes Unavailable.
            val purchaseUserId: Long = userProfileProvider.getUserProfile(context, applicationId).getOrThrow().userId

            // The token is thrown away here; only whether the call returns or throws matters.
            payTokenProvider.checkTokenProviderAvailable(context, applicationId)

            PurchaseAvailabilityResult.Available(purchaseUserId)
        } catch (e: Throwable) {
            PurchaseAvailabilityResult.Unavailable(e)
        }
    }
}
