/*
 * Supplies an AddContactMethodsViewModel to the dependency graph from four Providers and the
 * shared CoreUIViewModelModule. The Providers are stored when the factory is built, and each get()
 * call resolves all four and passes them to the static provideAddContactMethodsViewModel, which
 * forwards them to the module and rejects a null result. Nothing is cached here, so every get()
 * asks the module again.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.receivemoney.AddContactMethodsViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideAddContactMethodsViewModelFactory implements Factory<AddContactMethodsViewModel> {
  /**
   * The Providers are kept unresolved, so building this factory never creates an ApiService,
   * DispatcherProvider, DataHelper or PreferenceService; they are first requested inside get().
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<DataHelper> helpersProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public CoreUIViewModelModule_ProvideAddContactMethodsViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<DataHelper> helpersProvider, Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.helpersProvider = helpersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddContactMethodsViewModel get() {
    // Each Provider is resolved in the order the module method takes its arguments. A null
    // Provider given to the constructor is not caught there and fails here with a
    // NullPointerException.
    return provideAddContactMethodsViewModel(apiServiceProvider.get(), dispatchersProvider.get(), helpersProvider.get(), preferencesProvider.get());
  }

  public static CoreUIViewModelModule_ProvideAddContactMethodsViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<DataHelper> helpersProvider, Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvideAddContactMethodsViewModelFactory(apiServiceProvider, dispatchersProvider, helpersProvider, preferencesProvider);
  }

  /**
   * Callers that already hold the four instances can use this path and skip the Providers.
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
   * null.
   */
  public static AddContactMethodsViewModel provideAddContactMethodsViewModel(
      ApiService apiService, DispatcherProvider dispatchers, DataHelper helpers,
      PreferenceService preferences) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideAddContactMethodsViewModel(apiService, dispatchers, helpers, preferences));
  }
}
