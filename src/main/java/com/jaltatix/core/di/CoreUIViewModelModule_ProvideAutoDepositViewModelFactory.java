/*
 * Creates a ReceiveMoneyViewModel from an ApiService, a DispatcherProvider, an Android
 * ClipboardManager and a FeatureFlagService by delegating to
 * CoreUIViewModelModule.provideAutoDepositViewModel. get() resolves the four Providers, and the
 * static method calls the module and fails fast on a null result. No instance is retained between
 * calls.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.ClipboardManager;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.viewmodel.receivemoney.ReceiveMoneyViewModel;

import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideAutoDepositViewModelFactory implements Factory<ReceiveMoneyViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The ClipboardManager comes from whatever Provider the graph binds for
   * android.content.ClipboardManager. This factory only passes that instance along and never uses
   * it itself.
   */
  private final Provider<ClipboardManager> clipboardProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public CoreUIViewModelModule_ProvideAutoDepositViewModelFactory(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<ClipboardManager> clipboardProvider,
      Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.clipboardProvider = clipboardProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  @Override
  public ReceiveMoneyViewModel get() {
    // All four Providers are resolved before the module is called, so an exception thrown by any
    // of them stops construction before the module runs.
    return provideAutoDepositViewModel(apiServiceProvider.get(), dispatchersProvider.get(), clipboardProvider.get(), featureFlagServiceProvider.get());
  }

  public static CoreUIViewModelModule_ProvideAutoDepositViewModelFactory create(
      Provider<ApiService> apiServiceProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<ClipboardManager> clipboardProvider,
      Provider<FeatureFlagService> featureFlagServiceProvider) {
    return new CoreUIViewModelModule_ProvideAutoDepositViewModelFactory(apiServiceProvider, dispatchersProvider, clipboardProvider, featureFlagServiceProvider);
  }

  /**
   * Despite the auto-deposit name, this returns a ReceiveMoneyViewModel. A null from the module
   * raises a NullPointerException through checkNotNullFromProvides.
   */
  public static ReceiveMoneyViewModel provideAutoDepositViewModel(ApiService apiService,
      DispatcherProvider dispatchers, ClipboardManager clipboard,
      FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideAutoDepositViewModel(apiService, dispatchers, clipboard, featureFlagService));
  }
}
