/*
 * Supplies ManualUpdateViewModel instances to Dagger from an InternalViewModelLocator and
 * CommonDependencies, holding Providers so both are fetched only when get() runs. create wraps the
 * providers in a factory; newInstance takes already resolved values and calls the constructor
 * directly.
 */
package com.obvator.paylib.paylibnative.ui.screens.manualupdate;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualUpdateFactory implements Factory<ManualUpdateViewModel> {
  private final Provider<InternalViewModelLocator> dependenciesProvider;

  private final Provider<CommonDependencies> commonProvider;

  public ManualUpdateFactory(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public ManualUpdateViewModel get() {
    // Every call constructs a fresh view model, and both providers are queried again each time.
    return newInstance(dependenciesProvider.get(), commonProvider.get());
  }

  public static ManualUpdateFactory create(
      Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    return new ManualUpdateFactory(dependenciesProvider, commonProvider);
  }

  /**
   * Bypasses the Providers, for callers that already hold both dependencies.
   */
  public static ManualUpdateViewModel newInstance(InternalViewModelLocator dependencies,
      CommonDependencies common) {
    return new ManualUpdateViewModel(dependencies, common);
  }
}
