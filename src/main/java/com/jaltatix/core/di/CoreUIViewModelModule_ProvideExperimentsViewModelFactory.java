/*
 * Supplies ExperimentsViewModel instances built from an ApiService and a DispatcherProvider. get()
 * resolves both providers and passes them to the static provide method. That method defers to
 * CoreUIViewModelModule.INSTANCE and throws NullPointerException if the module returns null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.savings.ExperimentsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideExperimentsViewModelFactory implements Factory<ExperimentsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideExperimentsViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideExperimentsViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideExperimentsViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  /**
   * Lets code that already holds both dependencies build the view model without a factory
   * instance; only the module's result is checked for null.
   */
  public static ExperimentsViewModel provideExperimentsViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideExperimentsViewModel(apiService, dispatchers));
  }

  @Override
  public ExperimentsViewModel get() {
    // Asks both providers on each call, so this class shares no result across calls.
    return provideExperimentsViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
