/*
 * Builds a PurchasesInteractor for Dagger from a PurchasesService, a NetworkDataSource, a
 * PaymentInfoProvider, a JsonMapper and a PaylibLoggerFactory. Each dependency is held as a
 * Provider and read only inside get(), which forwards the resolved values to the static
 * newInstance and so to the interactor's constructor. The static create wraps the same five
 * providers in a new factory. No interactor is cached, so every get() call constructs another
 * PurchasesInteractor.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.purchases;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.NetworkDataSource;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasesFactory implements Factory<PurchasesInteractor> {
  private final Provider<PurchasesService> serviceProvider;

  private final Provider<NetworkDataSource> dataSourceProvider;

  private final Provider<PaymentInfoProvider> infoProvider;

  private final Provider<JsonMapper> jsonMapperProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public PurchasesFactory(Provider<PurchasesService> serviceProvider,
      Provider<NetworkDataSource> dataSourceProvider, Provider<PaymentInfoProvider> infoProvider,
      Provider<JsonMapper> jsonMapperProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.infoProvider = infoProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public PurchasesInteractor get() {
    // Each call queries all five providers in the constructor's parameter order; any sharing of
    // the returned objects comes from how those providers were bound, not from this class.
    return newInstance(serviceProvider.get(), dataSourceProvider.get(), infoProvider.get(), jsonMapperProvider.get(), loggerFactoryProvider.get());
  }

  public static PurchasesFactory create(Provider<PurchasesService> serviceProvider,
      Provider<NetworkDataSource> dataSourceProvider,
      Provider<PaymentInfoProvider> infoProvider,
      Provider<JsonMapper> jsonMapperProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new PurchasesFactory(serviceProvider, dataSourceProvider, infoProvider, jsonMapperProvider, loggerFactoryProvider);
  }

  /**
   * Accepts already resolved dependencies and passes them straight through, for callers that do
   * not go through the providers.
   */
  public static PurchasesInteractor newInstance(PurchasesService service,
      NetworkDataSource dataSource, PaymentInfoProvider infoProvider, JsonMapper jsonMapper,
      PaylibLoggerFactory loggerFactory) {
    return new PurchasesInteractor(service, dataSource, infoProvider, jsonMapper, loggerFactory);
  }
}
