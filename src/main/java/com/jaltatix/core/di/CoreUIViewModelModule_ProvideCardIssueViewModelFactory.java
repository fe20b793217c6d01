/*
 * Provides CardIssueViewModel instances from a PreferenceService and a DispatcherProvider. get()
 * resolves both stored providers and delegates to
 * CoreUIViewModelModule.INSTANCE.provideCardIssueViewModel$app, rejecting a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.card.CardIssueViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideCardIssueViewModelFactory implements Factory<CardIssueViewModel> {
  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideCardIssueViewModelFactory(Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideCardIssueViewModelFactory create(Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideCardIssueViewModelFactory(preferencesProvider, dispatchersProvider);
  }

  public static CardIssueViewModel provideCardIssueViewModel(PreferenceService preferences, DispatcherProvider dispatchers) {
    // The module method called here is provideCardIssueViewModel$app, not a method with the same
    // name as this static wrapper; a null from it raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideCardIssueViewModel$app(preferences, dispatchers));
  }

  @Override
  public CardIssueViewModel get() {
    // Both providers are resolved again on each call, and no view model is cached.
    return provideCardIssueViewModel(preferencesProvider.get(), dispatchersProvider.get());
  }
}
