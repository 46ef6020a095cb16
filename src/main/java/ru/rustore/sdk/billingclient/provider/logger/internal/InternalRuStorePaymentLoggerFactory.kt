/*
 * Each create call asks the external factory for a logger under the same tag. It wraps that logger
 * so the payment library can log through it.
 */
package ru.rustore.sdk.billingclient.provider.logger.internal

import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLoggerFactory
import ru.melrano.sdakit.payliblogging.api.logging.ExternalPaylibLogger
import ru.melrano.sdakit.payliblogging.api.logging.ExternalPaylibLoggerFactory

public class InternalRuStorePaymentLoggerFactory internal constructor(
    private val externalPaymentLoggerFactory: ExternalPaymentLoggerFactory
) : ExternalPaylibLoggerFactory {

    override fun create(tag: String): ExternalPaylibLogger {
        // Every call returns a new wrapper, with no caching at this level.
        return InternalRuStorePaymentLogger(
            externalPaymentLoggerFactory.create(tag)
        )
    }
}
