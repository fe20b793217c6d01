package com.jaltatix.lyft.ui.onboarding;

import com.jaltatix.core.viewmodel.onboarding.OnboardingCardActivationViewModel;

import hf.a_2;

/**
 * Sets viewModel on an OnboardingCardActivationActivity from the provider, which is queried on
 * every call.
 */
public final class OnboardingCardActivationActivity_MembersInjector implements a_2 {
    private final jg.a_2 viewModelProvider;

    public OnboardingCardActivationActivity_MembersInjector(jg.a_2 viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static a_2 create(jg.a_2 viewModelProvider) {
        return new OnboardingCardActivationActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(OnboardingCardActivationActivity onboardingCardActivationActivity, OnboardingCardActivationViewModel onboardingCardActivationViewModel) {
        onboardingCardActivationActivity.viewModel = onboardingCardActivationViewModel;
    }

    public void injectMembers(OnboardingCardActivationActivity onboardingCardActivationActivity) {
        injectViewModel(onboardingCardActivationActivity, (OnboardingCardActivationViewModel) this.viewModelProvider.get());
    }

    /**
     * Untyped entry point. Anything other than an OnboardingCardActivationActivity throws
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((OnboardingCardActivationActivity) obj);
    }
}
