/*
 * Provides RewardsTabViewModel to Dagger from providers of ApiService, an org.threeten.bp Clock,
 * DispatcherProvider and PreferenceService. The providers are stored untouched until get(). get()
 * reads each one and passes them to the static provideRewardsTabViewModel, which delegates to
 * CoreUIViewModelModule.INSTANCE and refuses null. Because the Clock is a dependency, whichever
 * Clock is bound decides the time source passed to the view model.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.rewards.RewardsTabViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.threeten.bp.Clock;

public final class CoreUIViewModelModule_ProvideRewardsTabViewModelFactory implements Factory<RewardsTabViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Supplies the Clock rather than reading system time here, so a fixed or offset Clock can be
   * bound in its place.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<PreferenceService> preferencesProvider;

  public CoreUIViewModelModule_ProvideRewardsTabViewModelFactory(Provider<ApiService> apiServiceProvider, Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.clockProvider = clockProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CoreUIViewModelModule_ProvideRewardsTabViewModelFactory create(Provider<ApiService> apiServiceProvider, Provider<Clock> clockProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<PreferenceService> preferencesProvider) {
    return new CoreUIViewModelModule_ProvideRewardsTabViewModelFactory(apiServiceProvider, clockProvider, dispatchersProvider, preferencesProvider);
  }

  public static RewardsTabViewModel provideRewardsTabViewModel(ApiService apiService, Clock clock, DispatcherProvider dispatchers, PreferenceService preferences) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideRewardsTabViewModel(apiService, clock, dispatchers, preferences));
  }

  @Override
  public RewardsTabViewModel get() {
    // Each call resolves a Clock along with the other three dependencies, in parameter order.
    return provideRewardsTabViewModel(apiServiceProvider.get(), clockProvider.get(), dispatchersProvider.get(), preferencesProvider.get());
  }
}
