/*
 * Supplies SecurityQuestionsWebViewModel to Dagger from providers of ApiService, PreferenceService
 * and DispatcherProvider. Construction through the constructor or create just records the
 * providers. get() reads all three and hands them to the static
 * provideSecurityQuestionsWebViewModel. That method calls CoreUIViewModelModule.INSTANCE and
 * rejects null. The static form accepts already-built dependencies.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.securityquestions.SecurityQuestionsWebViewModel;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSecurityQuestionsWebViewModelFactory implements Factory<SecurityQuestionsWebViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * No provider is resolved during construction.
   */
  public CoreUIViewModelModule_ProvideSecurityQuestionsWebViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSecurityQuestionsWebViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSecurityQuestionsWebViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  public static SecurityQuestionsWebViewModel provideSecurityQuestionsWebViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSecurityQuestionsWebViewModel(apiService, preferences, dispatchers));
  }

  @Override
  public SecurityQuestionsWebViewModel get() {
    // Resolves ApiService, PreferenceService and DispatcherProvider in that order on each request,
    // then delegates to the static method.
    return provideSecurityQuestionsWebViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
