/*
 * Supplies a LoginVerificationMethodSelectionActivity with its view model: the constructor or
 * create stores a Provider, and each injectMembers call gets a value from it and assigns it
 * through injectViewModel.
 */
package com.jaltatix.lyft.ui.authentication;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.login.LoginVerificationMethodSelectionViewModel;

public final class LoginVerificationMethodSelectionActivity_MembersInjector implements MembersInjector<LoginVerificationMethodSelectionActivity> {
    private final Provider<LoginVerificationMethodSelectionViewModel> viewModelProvider;

    public LoginVerificationMethodSelectionActivity_MembersInjector(Provider<LoginVerificationMethodSelectionViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<LoginVerificationMethodSelectionActivity> create(Provider<LoginVerificationMethodSelectionViewModel> viewModelProvider) {
        return new LoginVerificationMethodSelectionActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(LoginVerificationMethodSelectionActivity instance, LoginVerificationMethodSelectionViewModel viewModel) {
        // Plain field access from the same package, so this only compiles while the activity's
        // viewModel field is not private.
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(LoginVerificationMethodSelectionActivity instance) {
        // No check that the field is already set; a second call replaces it.
        injectViewModel(instance, viewModelProvider.get());
    }
}
