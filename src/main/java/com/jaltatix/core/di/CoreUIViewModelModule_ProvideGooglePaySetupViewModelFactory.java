/*
 * Supplies a GooglePaySetupViewModel on demand from three Providers: an ApiService, a
 * DispatcherProvider and a GPayUiService.GPayPushProvisionManager. On each get(), the factory
 * pulls one value from each Provider and passes them to CoreUIViewModelModule.INSTANCE through the
 * static provide method. That method makes the module call and the null check, so code that
 * already holds the three objects can skip the Providers.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.provisioning.GPayUiService;
import com.jaltatix.core.viewmodel.card.GooglePaySetupViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideGooglePaySetupViewModelFactory implements Factory<GooglePaySetupViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<GPayUiService.GPayPushProvisionManager> managerProvider;

  /**
   * Only stores the Providers and resolves nothing, so a dependency that cannot yet be built fails
   * when get() runs, not when the factory is made.
   */
  public CoreUIViewModelModule_ProvideGooglePaySetupViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<GPayUiService.GPayPushProvisionManager> managerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.managerProvider = managerProvider;
  }

  public static CoreUIViewModelModule_ProvideGooglePaySetupViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<GPayUiService.GPayPushProvisionManager> managerProvider) {
    return new CoreUIViewModelModule_ProvideGooglePaySetupViewModelFactory(apiServiceProvider, dispatchersProvider, managerProvider);
  }

  public static GooglePaySetupViewModel provideGooglePaySetupViewModel(ApiService apiService, DispatcherProvider dispatchers, GPayUiService.GPayPushProvisionManager manager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller of this method or of get() never receives a null view model.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideGooglePaySetupViewModel(apiService, dispatchers, manager));
  }

  @Override
  public GooglePaySetupViewModel get() {
    return provideGooglePaySetupViewModel(apiServiceProvider.get(), dispatchersProvider.get(), managerProvider.get());
  }
}
