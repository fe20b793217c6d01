/*
 * Builds OnboardingCardActivationViewModel by resolving the preference, content-client,
 * session-manager and dispatcher Providers and forwarding the values, in that order, to
 * CoreUIViewModelModule.provideOnboardingCardActivationViewModel. Construction stores the
 * Providers, and get() is the only place they are resolved. get() goes through the static helper,
 * which refuses a null view model.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.onboarding.OnboardingCardActivationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideOnboardingCardActivationViewModelFactory implements Factory<OnboardingCardActivationViewModel> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Stores the four Providers as passed, with no null checks, so a null Provider only fails when
   * get() runs.
   */
  public CoreUIViewModelModule_ProvideOnboardingCardActivationViewModelFactory(Provider<PreferenceService> preferenceServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.contentfulClientProvider = contentfulClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Static factory matching the constructor, used by the component instead of new.
   */
  public static CoreUIViewModelModule_ProvideOnboardingCardActivationViewModelFactory create(Provider<PreferenceService> preferenceServiceProvider, Provider<ContentfulClient> contentfulClientProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideOnboardingCardActivationViewModelFactory(preferenceServiceProvider, contentfulClientProvider, sessionManagerProvider, dispatchersProvider);
  }

  /**
   * Accepts values that are already resolved, for use when no Providers exist. A null from the
   * module becomes a NullPointerException through checkNotNullFromProvides.
   */
  public static OnboardingCardActivationViewModel provideOnboardingCardActivationViewModel(PreferenceService preferenceService, ContentfulClient contentfulClient, SessionManager sessionManager, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideOnboardingCardActivationViewModel(preferenceService, contentfulClient, sessionManager, dispatchers));
  }

  @Override
  public OnboardingCardActivationViewModel get() {
    // The argument order is preference, content client, session manager, then dispatchers,
    // matching the module method's signature, and the providers are asked in that sequence.
    return provideOnboardingCardActivationViewModel(preferenceServiceProvider.get(), contentfulClientProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get());
  }
}
