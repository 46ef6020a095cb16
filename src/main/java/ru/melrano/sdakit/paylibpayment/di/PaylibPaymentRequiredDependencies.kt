/*
 * An abstract base for the feature's required dependencies, so subclasses implement only what the
 * interface leaves abstract. The backend URL provider is reported as null, and client info and
 * feature flags fall back to the interface defaults.
 */
package ru.melrano.sdakit.paylibpayment.di

import ru.melrano.sdakit.paylibpayment.api.config.BackendUrlProvider
import ru.melrano.sdakit.paylibpayment.api.config.PayLibPaymentFeatureFlags
import ru.melrano.sdakit.paylibpayment.api.domain.PaylibClientInfoProvider

/**
 * Class for required Paylib Payment feature dependencies.
 */
abstract class PaylibPaymentRequiredDependencies : PaylibPaymentDependencies {

    /**
     * Null unless a subclass overrides it with its own provider.
     */
    override val backendUrlProvider: BackendUrlProvider? = null

    /**
     * The getter reads the interface's default on every access, so the interface must give this
     * property a body.
     */
    override val clientInfoProvider: PaylibClientInfoProvider
        get() = super.clientInfoProvider

    override val featureFlags: PayLibPaymentFeatureFlags
        get() = super.featureFlags
}
