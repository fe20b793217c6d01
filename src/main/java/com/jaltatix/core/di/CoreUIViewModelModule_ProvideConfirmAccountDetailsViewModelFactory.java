/*
 * Supplies ConfirmAccountDetailsViewModel instances and needs only an ApiService and a
 * DispatcherProvider. get() resolves both providers and passes them to the static provide method.
 * That method forwards to CoreUIViewModelModule.INSTANCE and throws NullPointerException on a null
 * result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.viewmodel.forgot.ConfirmAccountDetailsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideConfirmAccountDetailsViewModelFactory implements Factory<ConfirmAccountDetailsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideConfirmAccountDetailsViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideConfirmAccountDetailsViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideConfirmAccountDetailsViewModelFactory(apiServiceProvider, dispatchersProvider);
  }

  /**
   * The result comes straight from the module; this wrapper adds only the null check, so any
   * handling of the arguments belongs to the module method.
   */
  public static ConfirmAccountDetailsViewModel provideConfirmAccountDetailsViewModel(ApiService apiService, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideConfirmAccountDetailsViewModel(apiService, dispatchers));
  }

  @Override
  public ConfirmAccountDetailsViewModel get() {
    // Both providers are asked again on each call, and no view model or dependency is kept between
    // calls.
    return provideConfirmAccountDetailsViewModel(apiServiceProvider.get(), dispatchersProvider.get());
  }
}
