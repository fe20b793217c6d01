/*
 * Builds a WebViewModel for Dagger from just the Contentful client and the dispatcher provider.
 * get() resolves both Providers and passes them to provideWebViewModel on the module's INSTANCE,
 * and the result is checked for null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.viewmodel.rewards.WebViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideWebViewModelFactory implements Factory<WebViewModel> {
  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideWebViewModelFactory(Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideWebViewModelFactory create(Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideWebViewModelFactory(contentfulClientProvider, dispatchersProvider);
  }

  public static WebViewModel provideWebViewModel(ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideWebViewModel(contentfulClient, dispatchers));
  }

  @Override
  public WebViewModel get() {
    // Both providers are resolved again on every call, so the factory itself holds no view model.
    return provideWebViewModel(contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
