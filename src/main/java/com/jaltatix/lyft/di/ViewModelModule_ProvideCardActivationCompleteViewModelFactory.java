/*
 * Supplies a CardActivationCompleteViewModel to the Dagger graph by handing the work to a
 * ViewModelModule. The constructor or create() stores the module and three providers. Each get()
 * call pulls a PreferenceService, a ContentfulClient and a DispatcherProvider from those providers
 * and passes them to the static provide method. That method calls the module's own provide method
 * and rejects a null result. Nothing is changed after construction.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.viewmodel.card.CardActivationCompleteViewModel;

public final class ViewModelModule_ProvideCardActivationCompleteViewModelFactory implements Factory<CardActivationCompleteViewModel> {
  /**
   * Module whose provideCardActivationCompleteViewModel method builds the view model; this class
   * only forwards to it.
   */
  private final ViewModelModule module;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public ViewModelModule_ProvideCardActivationCompleteViewModelFactory(ViewModelModule module,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<ContentfulClient> contentfulClientProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardActivationCompleteViewModel get() {
    // The three dependencies are resolved on every call, in argument order, so whether they are
    // shared instances depends on how those providers are bound.
    return provideCardActivationCompleteViewModel(module, preferenceServiceProvider.get(), contentfulClientProvider.get(), dispatchersProvider.get());
  }

  public static ViewModelModule_ProvideCardActivationCompleteViewModelFactory create(
      ViewModelModule module, Provider<PreferenceService> preferenceServiceProvider,
      Provider<ContentfulClient> contentfulClientProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ViewModelModule_ProvideCardActivationCompleteViewModelFactory(module, preferenceServiceProvider, contentfulClientProvider, dispatchersProvider);
  }

  public static CardActivationCompleteViewModel provideCardActivationCompleteViewModel(
      ViewModelModule instance, PreferenceService preferenceService,
      ContentfulClient contentfulClient, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideCardActivationCompleteViewModel(preferenceService, contentfulClient, dispatcherProvider));
  }
}
