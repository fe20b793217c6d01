/*
 * Builds SplashLegalViewModel for Dagger from just a ContentfulClient and a DispatcherProvider.
 * Each is drawn from its Provider on every get() and handed to the module's
 * provideSplashLegalViewModel.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.viewmodel.splash.SplashLegalViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideSplashLegalViewModelFactory implements Factory<SplashLegalViewModel> {
  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Holds the Providers without calling them, so no dependency is created until a view model is
   * requested.
   */
  public CoreUIViewModelModule_ProvideSplashLegalViewModelFactory(Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideSplashLegalViewModelFactory create(Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideSplashLegalViewModelFactory(contentfulClientProvider, dispatchersProvider);
  }

  public static SplashLegalViewModel provideSplashLegalViewModel(ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideSplashLegalViewModel(contentfulClient, dispatchers));
  }

  @Override
  public SplashLegalViewModel get() {
    // Queries contentfulClient before dispatchers, following Java's left-to-right argument
    // evaluation.
    return provideSplashLegalViewModel(contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
