/*
 * Supplies CardSavingViewModel instances to Dagger by taking a router, an analytics reporter and a
 * config from their providers and passing them to the view model's constructor. get() resolves all
 * three providers on each call and delegates to newInstance, so each call builds a new view model.
 * create() is the static way to build the factory itself.
 */
package com.obvator.paylib.paylibnative.ui.screens.cardsaving;

import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsReporter;
import com.obvator.paylib.paylibnative.ui.config.PaylibConfig;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardSavingFactory implements Factory<CardSavingViewModel> {
  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<AnalyticsReporter> analyticsProvider;

  private final Provider<PaylibConfig> configProvider;

  public CardSavingFactory(Provider<InternalPaylibRouter> routerProvider,
      Provider<AnalyticsReporter> analyticsProvider, Provider<PaylibConfig> configProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CardSavingViewModel get() {
    // The providers are queried again on every call, so whether the same dependencies are shared
    // is left to the providers.
    return newInstance(routerProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static CardSavingFactory create(
      Provider<InternalPaylibRouter> routerProvider,
      Provider<AnalyticsReporter> analyticsProvider, Provider<PaylibConfig> configProvider) {
    return new CardSavingFactory(routerProvider, analyticsProvider, configProvider);
  }

  /**
   * Static so that callers already holding the three dependencies can build a view model without
   * any providers.
   */
  public static CardSavingViewModel newInstance(InternalPaylibRouter router,
      AnalyticsReporter analytics, PaylibConfig config) {
    return new CardSavingViewModel(router, analytics, config);
  }
}
