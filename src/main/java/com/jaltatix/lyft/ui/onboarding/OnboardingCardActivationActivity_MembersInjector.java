/*
 * Dagger member injector that assigns an OnboardingCardActivationViewModel to an
 * OnboardingCardActivationActivity's viewModel field. create and the constructor only store the
 * Provider; nothing is fetched until injectMembers, which reads the Provider once and passes the
 * value to the static setter.
 */
package com.jaltatix.lyft.ui.onboarding;

import com.jaltatix.core.viewmodel.onboarding.OnboardingCardActivationViewModel;

import dagger.MembersInjector;

public final class OnboardingCardActivationActivity_MembersInjector implements MembersInjector {
    private final javax.inject.Provider viewModelProvider;

    public OnboardingCardActivationActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector create(javax.inject.Provider viewModelProvider) {
        return new OnboardingCardActivationActivity_MembersInjector(viewModelProvider);
    }

    /**
     * Static so callers can set the field directly without a Provider.
     */
    public static void injectViewModel(OnboardingCardActivationActivity onboardingCardActivationActivity, OnboardingCardActivationViewModel onboardingCardActivationViewModel) {
        onboardingCardActivationActivity.viewModel = onboardingCardActivationViewModel;
    }

    public void injectMembers(OnboardingCardActivationActivity onboardingCardActivationActivity) {
        // Cast is needed because the Provider is raw; a wrongly typed binding surfaces here as
        // ClassCastException.
        injectViewModel(onboardingCardActivationActivity, (OnboardingCardActivationViewModel) this.viewModelProvider.get());
    }

    public void injectMembers(Object obj) {
        injectMembers((OnboardingCardActivationActivity) obj);
    }
}
