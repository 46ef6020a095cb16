/*
 * Sends one pay-token request over a bound service connection. On connect, it wraps the binder in
 * the provider's AIDL interface and calls getPayToken with an AIDL callback. The callback's
 * success, or its mapped error, goes to the lambdas supplied by the caller. Failures during setup
 * and a disconnect are also reported through onError.
 */
package ru.rustore.sdk.billingclient.data

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import ru.rustore.sdk.core.exception.RuStoreApplicationBannedException
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.exception.RuStoreUserBannedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException
import ru.vk.store.provider.paytoken.PayTokenProviderCallback

internal class PayTokenProviderServiceConnection(
    private val force: Boolean,
    private val applicationId: String,
    private val onSuccess: (String) -> Unit,
    private val onError: (Throwable) -> Unit
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        try {
            // A null binder gives a null provider, and the getPayToken call below then throws,
            // which the catch reports through onError.
            val provider = ru.vk.store.provider.paytoken.PayTokenProvider.Stub.asInterface(service)
            val callback = object : PayTokenProviderCallback.Stub() {

                override fun onSuccess(payToken: String) {
                    onSuccess.invoke(payToken)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    onError.invoke(createError(errorCode, errorMessage))
                }
            }
            provider.getPayToken(applicationId, force, callback)
        } catch (e: Throwable) {
            onError.invoke(e)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // A disconnect counts as a failure, and PayTokenProvider's isActive check drops it if a
        // result was already delivered.
        onError.invoke(RuntimeException("onServiceDisconnected"))
    }

    // Maps the provider's error codes to SDK exceptions.
    private fun createError(errorCode: Int, errorMessage: String): Exception {
        // For example, errorCode 1004 gives RuStoreUserBannedException and drops errorMessage. Any
        // code not listed keeps the message in a plain RuStoreException.
        return when (errorCode) {
            1001 -> RuStoreUserUnauthorizedException()
            1004 -> RuStoreUserBannedException()
            1005 -> RuStoreApplicationBannedException()
            else -> RuStoreException(errorMessage)
        }
    }
}
