/*
 * Builds a return deeplink from a scheme. When an incoming intent's URI contains that deeplink, it
 * passes the full URI to the payment SDK's router to finish payment.
 */
package ru.rustore.sdk.billingclient.provider.deeplink

import android.content.Intent
import ru.melrano.sdakit.paylibsdk.client.PaylibSdk

internal object RuStoreDeeplinkHandlerInternal {

    private const val DEEPLINK_HOST = "ru.rustore.sdk.billingclient.back"

    internal fun onNewIntent(
        paylibSdk: PaylibSdk,
        intent: Intent?,
        deeplink: String
    ) {
        // A null intent or null data does nothing.
        intent?.data?.toString()?.also { data ->
            if (data.contains(deeplink)) {
                val router = paylibSdk.paylibNativeDeeplinkRouter()
                router.finishPaylib(data)
            }
        }
    }

    internal fun createDeeplink(scheme: String): String {
        return "${scheme}://${DEEPLINK_HOST}"
    }
}
