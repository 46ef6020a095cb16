/*
 * Supplies PaymentErrorViewModel objects to Dagger from a locator and CommonDependencies. The
 * Providers stay unresolved until get(), which hands their current values to the static
 * newInstance; the static create builds the factory itself.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentErrorFactory implements Factory<PaymentErrorViewModel> {
  private final Provider<InternalViewModelLocator> dependenciesProvider;

  private final Provider<CommonDependencies> commonProvider;

  public PaymentErrorFactory(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public PaymentErrorViewModel get() {
    // No instance is reused: every call resolves both providers again and constructs a new
    // PaymentErrorViewModel.
    return newInstance(dependenciesProvider.get(), commonProvider.get());
  }

  public static PaymentErrorFactory create(
      Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    return new PaymentErrorFactory(dependenciesProvider, commonProvider);
  }

  /**
   * Needs both dependencies already resolved and passes them to the constructor unchanged, in the
   * same order.
   */
  public static PaymentErrorViewModel newInstance(InternalViewModelLocator dependencies,
      CommonDependencies common) {
    return new PaymentErrorViewModel(dependencies, common);
  }
}
