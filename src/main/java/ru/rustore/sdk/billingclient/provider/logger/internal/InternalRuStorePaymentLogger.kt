/*
 * Adapts the SDK's public payment logger to the payment library's logging interface. Each level
 * call is forwarded unchanged to the wrapped logger, with the same throwable and message.
 */
package ru.rustore.sdk.billingclient.provider.logger.internal

import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLogger
import ru.melrano.sdakit.payliblogging.api.logging.ExternalPaylibLogger

public class InternalRuStorePaymentLogger internal constructor(
    private val externalPaymentLogger: ExternalPaymentLogger
) : ExternalPaylibLogger {

    /**
     * The message lambda is passed on unevaluated, so its string is built only if the wrapped
     * logger invokes it.
     */
    override fun v(e: Throwable?, message: () -> String) {
        externalPaymentLogger.v(e, message)
    }

    override fun d(e: Throwable?, message: () -> String) {
        externalPaymentLogger.d(e, message)
    }

    override fun i(e: Throwable?, message: () -> String) {
        externalPaymentLogger.i(e, message)
    }

    override fun w(e: Throwable?, message: () -> String) {
        externalPaymentLogger.w(e, message)
    }

    override fun e(e: Throwable?, message: () -> String) {
        externalPaymentLogger.e(e, message)
    }
}
