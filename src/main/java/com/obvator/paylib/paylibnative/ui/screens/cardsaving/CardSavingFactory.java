package com.obvator.paylib.paylibnative.ui.screens.cardsaving;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalViewModelLocator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardSavingFactory implements Factory<CardSavingViewModel> {
  private final Provider<InternalViewModelLocator> dependenciesProvider;

  private final Provider<CommonDependencies> commonProvider;

  public CardSavingFactory(Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public CardSavingViewModel get() {
    return newInstance(dependenciesProvider.get(), commonProvider.get());
  }

  public static CardSavingFactory create(
      Provider<InternalViewModelLocator> dependenciesProvider,
      Provider<CommonDependencies> commonProvider) {
    return new CardSavingFactory(dependenciesProvider, commonProvider);
  }

  public static CardSavingViewModel newInstance(InternalViewModelLocator dependencies,
      CommonDependencies common) {
    return new CardSavingViewModel(dependencies, common);
  }
}
