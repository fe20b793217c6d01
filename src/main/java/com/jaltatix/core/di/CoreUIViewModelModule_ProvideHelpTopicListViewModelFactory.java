/*
 * Supplies a HelpTopicListViewModel that needs only a ContentfulClient and a DispatcherProvider.
 * get() resolves both Providers and passes the values to CoreUIViewModelModule.INSTANCE through
 * the static provide method.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.viewmodel.help.HelpTopicListViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideHelpTopicListViewModelFactory implements Factory<HelpTopicListViewModel> {
  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideHelpTopicListViewModelFactory(Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideHelpTopicListViewModelFactory create(Provider<ContentfulClient> contentfulClientProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideHelpTopicListViewModelFactory(contentfulClientProvider, dispatchersProvider);
  }

  public static HelpTopicListViewModel provideHelpTopicListViewModel(ContentfulClient contentfulClient, DispatcherProvider dispatchers) {
    // A null return from the module method raises a NullPointerException here instead of being
    // passed on to the caller.
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideHelpTopicListViewModel(contentfulClient, dispatchers));
  }

  @Override
  public HelpTopicListViewModel get() {
    // Both Providers are asked again on each call, and no value is kept between calls.
    return provideHelpTopicListViewModel(contentfulClientProvider.get(), dispatchersProvider.get());
  }
}
