/*
 * Produces PaymentSuccessViewModel instances for Dagger's graph from an InternalViewModelLocator
 * and CommonDependencies. It stores Providers, so nothing is resolved at construction; get()
 * resolves them and passes the values to the static newInstance, and the static create builds the
 * factory from providers.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSuccessFactory implements Factory<PaymentSuccessViewModel> {
  private final Provider<InternalViewModelLocator> dependenciesProvider;

  private final Provider<CommonDependencies> commonProvider;

  public PaymentSuccessFactory(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public PaymentSuccessViewModel get() {
    // A new view model is built on each call, and the two providers are queried in constructor
    // order every time.
    return newInstance(dependenciesProvider.get(), commonProvider.get());
  }

  public static PaymentSuccessFactory create(
      Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    return new PaymentSuccessFactory(dependenciesProvider, commonProvider);
  }

  public static PaymentSuccessViewModel newInstance(InternalViewModelLocator dependencies,
      CommonDependencies common) {
    return new PaymentSuccessViewModel(dependencies, common);
  }
}
