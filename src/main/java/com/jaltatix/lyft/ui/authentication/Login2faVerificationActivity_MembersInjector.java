/*
 * Assigns a TwoFactorAuthenticationViewModel to a Login2faVerificationActivity's viewModel field;
 * injectMembers fetches it from the stored Provider and hands it to the static injectViewModel.
 */
package com.jaltatix.lyft.ui.authentication;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel;

public final class Login2faVerificationActivity_MembersInjector implements MembersInjector<Login2faVerificationActivity> {
    /**
     * Final and set once in the constructor; the injector keeps no other state.
     */
    private final Provider<TwoFactorAuthenticationViewModel> viewModelProvider;

    public Login2faVerificationActivity_MembersInjector(Provider<TwoFactorAuthenticationViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<Login2faVerificationActivity> create(Provider<TwoFactorAuthenticationViewModel> viewModelProvider) {
        return new Login2faVerificationActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(Login2faVerificationActivity instance, TwoFactorAuthenticationViewModel viewModel) {
        // Direct field write with no null check, so a null argument leaves the field null.
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(Login2faVerificationActivity instance) {
        // Each call triggers a new Provider lookup.
        injectViewModel(instance, viewModelProvider.get());
    }
}
