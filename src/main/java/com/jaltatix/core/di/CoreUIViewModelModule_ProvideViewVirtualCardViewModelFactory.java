/*
 * Creates a ViewVirtualCardViewModel for Dagger from the API service, preferences and the
 * dispatcher provider. The three Providers are kept unresolved until get(), which reads each one
 * and hands the values to provideViewVirtualCardViewModel on the module's INSTANCE. The static
 * method of that name does the same for callers that already hold the values.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.card.ViewVirtualCardViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideViewVirtualCardViewModelFactory implements Factory<ViewVirtualCardViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideViewVirtualCardViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideViewVirtualCardViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideViewVirtualCardViewModelFactory(apiServiceProvider, preferencesProvider, dispatchersProvider);
  }

  public static ViewVirtualCardViewModel provideViewVirtualCardViewModel(ApiService apiService, PreferenceService preferences, DispatcherProvider dispatchers) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideViewVirtualCardViewModel(apiService, preferences, dispatchers));
  }

  @Override
  public ViewVirtualCardViewModel get() {
    // Resolves all three providers on every call; this factory stores no view model between calls.
    return provideViewVirtualCardViewModel(apiServiceProvider.get(), preferencesProvider.get(), dispatchersProvider.get());
  }
}
