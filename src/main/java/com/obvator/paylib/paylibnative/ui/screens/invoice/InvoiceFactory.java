/*
 * Builds an InvoiceViewModel from three injected dependencies for Dagger's generated graph. An
 * instance holds Providers and resolves them only when get() is called, while the static create
 * and newInstance let callers build either the factory or the view model directly. Each get() call
 * goes through newInstance, so it constructs a new InvoiceViewModel.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceFactory implements Factory<InvoiceViewModel> {
  private final Provider<InternalViewModelLocator> dependenciesProvider;

  private final Provider<CommonDependencies> commonProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public InvoiceFactory(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.commonProvider = commonProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // The providers are resolved in constructor parameter order on every call; whether they return
    // shared objects depends on how they were bound, not on this factory.
    return newInstance(dependenciesProvider.get(), commonProvider.get(), loggerFactoryProvider.get());
  }

  public static InvoiceFactory create(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new InvoiceFactory(dependenciesProvider, commonProvider, loggerFactoryProvider);
  }

  public static InvoiceViewModel newInstance(InternalViewModelLocator dependencies,
      CommonDependencies common, PaylibLoggerFactory loggerFactory) {
    return new InvoiceViewModel(dependencies, common, loggerFactory);
  }
}
