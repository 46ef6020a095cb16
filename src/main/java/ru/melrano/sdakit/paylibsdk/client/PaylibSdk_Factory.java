/*
 * Builds a PaylibSdk from four tool providers, wrapping each with DoubleCheck.lazy so the SDK gets
 * Lazy handles and no tool is created until first asked for. create stores the providers once, and
 * every get call builds a new PaylibSdk with freshly made Lazy wrappers.
 */
package ru.melrano.sdakit.paylibsdk.client;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melrano.sdakit.paylibdomain.api.di.PaylibDomainTools;
import ru.melrano.sdakit.payliblogging.api.di.PaylibLoggingTools;
import ru.melrano.sdakit.paylibnative.api.di.PaylibNativeTools;
import ru.melrano.sdakit.paylibpayment.api.di.PaylibPaymentTools;

/**
 * Holds only the providers and caches nothing itself, so any sharing of tools between SDK
 * instances depends on the providers passed in.
 */
public final class PaylibSdk_Factory implements Factory<PaylibSdk> {
    private final Provider<PaylibLoggingTools> loggingToolsProvider;

    private final Provider<PaylibPaymentTools> paymentToolsProvider;

    private final Provider<PaylibDomainTools> domainToolsProvider;

    private final Provider<PaylibNativeTools> nativeToolsProvider;

    public PaylibSdk_Factory(Provider<PaylibLoggingTools> loggingToolsProvider,
            Provider<PaylibPaymentTools> paymentToolsProvider,
            Provider<PaylibDomainTools> domainToolsProvider,
            Provider<PaylibNativeTools> nativeToolsProvider) {
        this.loggingToolsProvider = loggingToolsProvider;
        this.paymentToolsProvider = paymentToolsProvider;
        this.domainToolsProvider = domainToolsProvider;
        this.nativeToolsProvider = nativeToolsProvider;
    }

    @Override
    public PaylibSdk get() {
        // Wrapping happens on every call; each resulting Lazy asks its provider once, on its first
        // get, and returns that same value afterwards.
        return newInstance(DoubleCheck.lazy(loggingToolsProvider), DoubleCheck.lazy(paymentToolsProvider), DoubleCheck.lazy(domainToolsProvider), DoubleCheck.lazy(nativeToolsProvider));
    }

    public static PaylibSdk_Factory create(Provider<PaylibLoggingTools> loggingToolsProvider,
            Provider<PaylibPaymentTools> paymentToolsProvider,
            Provider<PaylibDomainTools> domainToolsProvider,
            Provider<PaylibNativeTools> nativeToolsProvider) {
        return new PaylibSdk_Factory(loggingToolsProvider, paymentToolsProvider, domainToolsProvider, nativeToolsProvider);
    }

    /**
     * Lets callers that already hold Lazy handles build the SDK directly, without going through
     * providers.
     */
    public static PaylibSdk newInstance(Lazy<PaylibLoggingTools> loggingToolsLazy,
            Lazy<PaylibPaymentTools> paymentToolsLazy, Lazy<PaylibDomainTools> domainToolsLazy,
            Lazy<PaylibNativeTools> nativeToolsLazy) {
        return new PaylibSdk(loggingToolsLazy, paymentToolsLazy, domainToolsLazy, nativeToolsLazy);
    }
}
