/*
 * Creates MobileConfirmViewModel for Dagger's graph from an InternalViewModelLocator and
 * CommonDependencies. Providers are stored rather than values, so resolution waits until get();
 * create and newInstance are the static entry points for building the factory or the view model
 * itself.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileConfirmFactory implements Factory<MobileConfirmViewModel> {
  private final Provider<InternalViewModelLocator> dependenciesProvider;

  private final Provider<CommonDependencies> commonProvider;

  public MobileConfirmFactory(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public MobileConfirmViewModel get() {
    // Nothing is cached here: each call resolves both providers and constructs another view model,
    // passing them in the constructor's argument order.
    return newInstance(dependenciesProvider.get(), commonProvider.get());
  }

  public static MobileConfirmFactory create(
      Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    return new MobileConfirmFactory(dependenciesProvider, commonProvider);
  }

  public static MobileConfirmViewModel newInstance(InternalViewModelLocator dependencies,
      CommonDependencies common) {
    return new MobileConfirmViewModel(dependencies, common);
  }
}
