/*
 * Fills an OnboardingExistingUserLoginActivity with a LoginViewModel and a
 * FirebaseRemoteConfigService, each drawn from its own provider. injectMembers calls the providers
 * in turn, view model first, and passes each result to a static setter that writes one field. The
 * setters carry no checks, so a null from either provider is stored as is.
 */
package com.jaltatix.lyft.ui.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;
import com.jaltatix.core.viewmodel.login.LoginViewModel;

public final class OnboardingExistingUserLoginActivity_MembersInjector implements MembersInjector<OnboardingExistingUserLoginActivity> {
  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider;

  public OnboardingExistingUserLoginActivity_MembersInjector(
      Provider<LoginViewModel> viewModelProvider,
      Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider) {
    this.viewModelProvider = viewModelProvider;
    this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
  }

  public static MembersInjector<OnboardingExistingUserLoginActivity> create(
      Provider<LoginViewModel> viewModelProvider,
      Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider) {
    return new OnboardingExistingUserLoginActivity_MembersInjector(viewModelProvider, firebaseRemoteConfigServiceProvider);
  }

  @Override
  public void injectMembers(OnboardingExistingUserLoginActivity instance) {
    // If the view-model provider throws, the remote config service is never requested and its
    // field keeps its prior value.
    injectViewModel(instance, viewModelProvider.get());
    injectFirebaseRemoteConfigService(instance, firebaseRemoteConfigServiceProvider.get());
  }

  public static void injectViewModel(OnboardingExistingUserLoginActivity instance,
      LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFirebaseRemoteConfigService(
      OnboardingExistingUserLoginActivity instance,
      FirebaseRemoteConfigService firebaseRemoteConfigService) {
    instance.firebaseRemoteConfigService = firebaseRemoteConfigService;
  }
}
