package ru.melrano.sdakit.paylibnative.api.di

import ru.melrano.sdakit.paylibnative.api.presentation.PaylibNativeDeeplinkRouter
import ru.melrano.sdakit.paylibnative.api.presentation.PaylibNativeRouter

/**
 * Low-level routing tools of Paylib.
 */
public interface PaylibNativeTools {

    /**
     * Router for deeplink operations
     */
    public val paylibNativeDeeplinkRouter: PaylibNativeDeeplinkRouter

    /**
     * Router for Paylib screen navigation
     */
    public val paylibNativeRouter: PaylibNativeRouter
}
