/*
 * Supplies ProfilePhoneViewModel instances to Dagger through its Factory interface. The
 * constructor and create only store four providers and resolve none of them. get() pulls an
 * ApiService, a PreferenceService, a DataHelper and a DispatcherProvider from those providers, in
 * that order, and passes them to the static provideProfilePhoneViewModel. That method calls
 * CoreUIViewModelModule.INSTANCE and rejects a null result, so code that already holds the four
 * objects can build the view model without any providers.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.settings.ProfilePhoneViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideProfilePhoneViewModelFactory implements Factory<ProfilePhoneViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<DataHelper> helpersProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public CoreUIViewModelModule_ProvideProfilePhoneViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DataHelper> helpersProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.helpersProvider = helpersProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideProfilePhoneViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<PreferenceService> preferencesProvider, Provider<DataHelper> helpersProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideProfilePhoneViewModelFactory(apiServiceProvider, preferencesProvider, helpersProvider, dispatchersProvider);
  }

  public static ProfilePhoneViewModel provideProfilePhoneViewModel(ApiService apiService, PreferenceService preferences, DataHelper helpers, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method returns only a non-null view model.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideProfilePhoneViewModel(apiService, preferences, helpers, dispatchers));
  }

  /**
   * Each call asks every provider again, so whether instances are shared depends on each
   * provider's own scoping. If one provider throws, the providers after it and the module are
   * never reached.
   */
  @Override
  public ProfilePhoneViewModel get() {
    return provideProfilePhoneViewModel(apiServiceProvider.get(), preferencesProvider.get(), helpersProvider.get(), dispatchersProvider.get());
  }
}
