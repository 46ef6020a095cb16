/*
 * Produces MobileBViewModel objects for Dagger from a locator and CommonDependencies, keeping the
 * Providers unresolved until get() is invoked. The static create builds the factory from
 * providers, and newInstance builds the view model straight from concrete values.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileb;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileBFactory implements Factory<MobileBViewModel> {
  private final Provider<InternalViewModelLocator> dependenciesProvider;

  private final Provider<CommonDependencies> commonProvider;

  public MobileBFactory(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public MobileBViewModel get() {
    // Delegates to newInstance, so each call yields a new MobileBViewModel built from whatever the
    // two providers return at that moment.
    return newInstance(dependenciesProvider.get(), commonProvider.get());
  }

  public static MobileBFactory create(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    return new MobileBFactory(dependenciesProvider, commonProvider);
  }

  public static MobileBViewModel newInstance(InternalViewModelLocator dependencies,
      CommonDependencies common) {
    return new MobileBViewModel(dependencies, common);
  }
}
