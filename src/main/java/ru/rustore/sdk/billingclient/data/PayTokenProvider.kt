/*
 * Fetches a pay token by binding to a RuStore service found through the ACTION intent, and turns
 * its callback answer into a suspending call. getPayToken wraps getPayTokenInternal in a
 * cancellable coroutine. The internal method checks that RuStore is installed, resolves the
 * service component and binds to it. It then hands the request to
 * PayTokenProviderServiceConnection, whose callbacks resume the coroutine and unbind.
 * checkTokenProviderAvailable runs a forced fetch on the IO dispatcher only to see whether it
 * throws.
 */
package ru.rustore.sdk.billingclient.data

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.util.Log

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.util.findRuStoreServiceComponentName
import ru.rustore.sdk.core.util.unbindServiceSafely
import ru.rustore.sdk.core.util.RuStoreUtils

class PayTokenProvider() {

    /**
     * Returns normally only when a forced token request succeeds, and otherwise passes the
     * exception on to the caller.
     */
    suspend fun checkTokenProviderAvailable(context: Context, applicationId: String) {
        withContext(Dispatchers.IO) {
            (getPayToken(context, true, applicationId))
        }
    }

    suspend fun getPayToken(context: Context, force: Boolean, applicationId: String): String {
        return suspendCancellableCoroutine { continuation ->
            try {
                // The isActive guards let only the first outcome resume the continuation, because
                // resuming it a second time would throw.
                getPayTokenInternal(
                    context = context,
                    applicationId = applicationId,
                    force = force,
                    onSuccess = { token ->
                        if (continuation.isActive) continuation.resume(token)
                    },
                    onError = { throwable ->
                        if (continuation.isActive) continuation.resumeWithException(throwable)
                    }
                )
            } catch (e: Exception) {
                // Errors thrown before binding, such as a missing or outdated RuStore, are logged
                // under this tag and then rethrown through the continuation.
                Log.e("PayTokenRepository", "getPayToken", e)
                if (continuation.isActive) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    private fun getPayTokenInternal(
        context: Context,
        applicationId: String,
        force: Boolean,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        if (!RuStoreUtils.isRuStoreInstalled(context)) throw RuStoreNotInstalledException()

        val intent = Intent(ACTION)
        val resolveInfoList = context.packageManager.queryIntentServices(intent, 0)

        // Null means no resolved service matched, and this case is reported as an outdated
        // RuStore.
        val component = resolveInfoList.findRuStoreServiceComponentName() ?: throw RuStoreOutdatedException()

        intent.component = component
        // lateinit lets the lambdas refer to the connection they are passed into, so each outcome
        // unbinds that same connection after its result is delivered.
        lateinit var serviceConnection: ServiceConnection
        serviceConnection = PayTokenProviderServiceConnection(
            force = force,
            applicationId = applicationId,
            onSuccess = { token ->
                onSuccess(token)
                context.unbindServiceSafely(serviceConnection)
            },
            onError = { throwable ->
                onError(throwable)
                context.unbindServiceSafely(serviceConnection)
            }
        )
        // This call returns once binding is requested, and the token arrives later through the
        // connection's callbacks.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private companion object {
        private const val ACTION = "ru.vk.store.provider.RemotePayTokenProvider"
    }
}
