/*
 * Requests review flow data from a bound review provider service and returns it as a ReviewInfo
 * through onSuccess, or as a RuStoreException through onError. Once the caller's bind connects,
 * onServiceConnected calls requestReviewFlow with the applicationId and a callback stub. The
 * Bundle from a successful callback is wrapped in a ReviewInfo. Numeric error codes are converted
 * by RemoteProviderErrors. Every outcome then unbinds this connection.
 */
package ru.vk.store.sdk.review.data

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.util.unbindServiceSafely
import ru.vk.store.provider.review.RequestReviewFlowCallback
import ru.vk.store.provider.review.ReviewProvider
import ru.vk.store.sdk.review.errors.RemoteProviderErrors
import ru.vk.store.sdk.review.model.ReviewInfo

internal class RequestReviewFlowServiceConnection(
    private val context: Context,
    private val applicationId: String,
    private val onSuccess: (ReviewInfo) -> Unit,
    private val onError: (RuStoreException) -> Unit,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        try {
            ReviewProvider.Stub.asInterface(service)
                .requestReviewFlow(
                    applicationId,
                    object : RequestReviewFlowCallback.Stub() {
                        override fun onSuccess(reviewInfo: Bundle) {
                            onSuccess.invoke(ReviewInfo(reviewInfo))
                            // The connection is unbound from inside the stub, so the labelled this
                            // is needed to refer to it.
                            context.unbindServiceSafely(this@RequestReviewFlowServiceConnection)
                        }

                        override fun onError(errorCode: Int, errorMessage: String?) {
                            onError.invoke(
                                RemoteProviderErrors.toRuStoreException(
                                    errorCode,
                                    errorMessage
                                )
                            )
                            context.unbindServiceSafely(this@RequestReviewFlowServiceConnection)
                        }
                    }
                )
        } catch (e: Exception) {
            // This covers failures in asInterface or in the remote call itself. A null message is
            // swapped for a String.
            onError.invoke(RuStoreException(e.message ?: ""))
            context.unbindServiceSafely(this)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // If the service disconnects before a callback arrives, the caller still receives an
        // error.
        onError.invoke(RuStoreException("onServiceDisconnected"))
        context.unbindServiceSafely(this)
    }
}
