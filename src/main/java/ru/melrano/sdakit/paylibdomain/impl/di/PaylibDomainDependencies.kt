package ru.melrano.sdakit.paylibdomain.impl.di

import ru.melrano.sdakit.paylibdomain.api.config.PaylibDomainFeatureFlags

/**
 * External dependencies of the domain feature.
 */

internal interface PaylibDomainDependencies {
    // Defaults to feature flags that use the interface's own default values
    val featureFlags: PaylibDomainFeatureFlags
        get() = object : PaylibDomainFeatureFlags {}
}
