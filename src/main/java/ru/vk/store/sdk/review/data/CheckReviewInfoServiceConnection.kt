/*
 * Asks a bound review provider service to launch the review flow for an existing ReviewInfo, and
 * reports the outcome through onSuccess or onError. The caller binds the service with this object.
 * Work starts only in onServiceConnected, which calls launchReviewFlow with the ReviewInfo as a
 * Bundle, the applicationId and a callback stub. Every outcome path reports through one of the
 * lambdas and then unbinds this connection from context.
 */
package ru.vk.store.sdk.review.data

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.util.unbindServiceSafely
import ru.vk.store.provider.review.LaunchReviewFlowCallback
import ru.vk.store.provider.review.ReviewProvider
import ru.vk.store.sdk.review.errors.RemoteProviderErrors
import ru.vk.store.sdk.review.model.ReviewInfo

internal class CheckReviewInfoServiceConnection(
    private val context: Context,
    private val reviewInfo: ReviewInfo,
    private val applicationId: String,
    private val onSuccess: () -> Unit,
    private val onError: (RuStoreException) -> Unit,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        try {
            // Anything thrown while wrapping the binder or making the remote call falls through to
            // the catch below.
            ReviewProvider.Stub.asInterface(service)
                .launchReviewFlow(
                    reviewInfo.toBundle(),
                    applicationId,
                    object : LaunchReviewFlowCallback.Stub() {
                        override fun onSuccess() {
                            onSuccess.invoke()
                            // The labelled this names the bound connection, because plain this
                            // here would be the callback stub.
                            context.unbindServiceSafely(this@CheckReviewInfoServiceConnection)
                        }

                        override fun onError(errorCode: Int, errorMessage: String?) {
                            onError.invoke(
                                RemoteProviderErrors.toRuStoreException(
                                    errorCode,
                                    errorMessage
                                )
                            )
                            context.unbindServiceSafely(this@CheckReviewInfoServiceConnection)
                        }
                    }
                )
        } catch (e: Exception) {
            // A null exception message is replaced, so the RuStoreException always gets a non-null
            // String.
            onError.invoke(RuStoreException(e.message ?: ""))
            context.unbindServiceSafely(this)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Losing the service is reported as a failure and the binding is released.
        onError.invoke(RuStoreException("onServiceDisconnected"))
        context.unbindServiceSafely(this)
    }
}
