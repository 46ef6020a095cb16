/*
 * Builds PaymentViewModel instances for Dagger from an InternalViewModelLocator and
 * CommonDependencies. The factory keeps Providers and reads them only inside get(), which funnels
 * through the static newInstance; create offers a static way to build the factory from the same
 * providers.
 */
package com.obvator.paylib.paylibnative.ui.screens.payment;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFactory implements Factory<PaymentViewModel> {
  private final Provider<InternalViewModelLocator> dependenciesProvider;

  private final Provider<CommonDependencies> commonProvider;

  public PaymentFactory(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Each call returns a distinct PaymentViewModel, since newInstance always calls the
    // constructor.
    return newInstance(dependenciesProvider.get(), commonProvider.get());
  }

  public static PaymentFactory create(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    return new PaymentFactory(dependenciesProvider, commonProvider);
  }

  /**
   * Takes resolved dependencies, letting callers that already hold both values skip the providers.
   */
  public static PaymentViewModel newInstance(InternalViewModelLocator dependencies,
      CommonDependencies common) {
    return new PaymentViewModel(dependencies, common);
  }
}
