/*
 * Supplies FeaturesViewModel instances from a FeatureFlagService and a DispatcherProvider. get()
 * resolves both providers and calls the static provide method. That method forwards to
 * CoreUIViewModelModule.INSTANCE and throws NullPointerException on a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.viewmodel.featureflags.FeaturesViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideFeaturesViewModelFactory implements Factory<FeaturesViewModel> {
  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  /**
   * A Provider of DispatcherProvider; get() unwraps it once per call to yield the
   * DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public CoreUIViewModelModule_ProvideFeaturesViewModelFactory(Provider<FeatureFlagService> featureFlagServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.featureFlagServiceProvider = featureFlagServiceProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static CoreUIViewModelModule_ProvideFeaturesViewModelFactory create(Provider<FeatureFlagService> featureFlagServiceProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new CoreUIViewModelModule_ProvideFeaturesViewModelFactory(featureFlagServiceProvider, dispatcherProviderProvider);
  }

  /**
   * Takes the feature flag service first and the dispatcher provider second, matching the module
   * method.
   */
  public static FeaturesViewModel provideFeaturesViewModel(FeatureFlagService featureFlagService, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideFeaturesViewModel(featureFlagService, dispatcherProvider));
  }

  @Override
  public FeaturesViewModel get() {
    // No caching: each call reaches the module again with freshly resolved dependencies.
    return provideFeaturesViewModel(featureFlagServiceProvider.get(), dispatcherProviderProvider.get());
  }
}
