/*
 * Assembles a ProductsInteractor for Dagger from five dependencies: a ProductsService, a
 * NetworkDataSource, a PaymentInfoProvider, a JsonMapper and a PaylibLoggerFactory. The factory
 * holds a Provider for each and resolves all five only when get() is called, then passes them to
 * the static newInstance, which calls the interactor's constructor. The static create builds the
 * factory from the same five providers. Since get() always goes through newInstance, every call
 * yields a separate ProductsInteractor.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.products;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.NetworkDataSource;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsFactory implements Factory<ProductsInteractor> {
  private final Provider<ProductsService> serviceProvider;

  private final Provider<NetworkDataSource> dataSourceProvider;

  private final Provider<PaymentInfoProvider> infoProvider;

  private final Provider<JsonMapper> jsonMapperProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public ProductsFactory(Provider<ProductsService> serviceProvider,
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
  public ProductsInteractor get() {
    // All five providers are resolved on each call, in the order the constructor declares its
    // parameters; whether any of them returns a shared object depends on its binding, not on this
    // class.
    return newInstance(serviceProvider.get(), dataSourceProvider.get(), infoProvider.get(), jsonMapperProvider.get(), loggerFactoryProvider.get());
  }

  public static ProductsFactory create(Provider<ProductsService> serviceProvider,
      Provider<NetworkDataSource> dataSourceProvider,
      Provider<PaymentInfoProvider> infoProvider,
      Provider<JsonMapper> jsonMapperProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new ProductsFactory(serviceProvider, dataSourceProvider, infoProvider, jsonMapperProvider, loggerFactoryProvider);
  }

  public static ProductsInteractor newInstance(ProductsService service,
      NetworkDataSource dataSource, PaymentInfoProvider infoProvider, JsonMapper jsonMapper,
      PaylibLoggerFactory loggerFactory) {
    return new ProductsInteractor(service, dataSource, infoProvider, jsonMapper, loggerFactory);
  }
}
