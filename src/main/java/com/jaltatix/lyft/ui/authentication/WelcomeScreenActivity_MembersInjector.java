/*
 * Injects the viewModel field of a WelcomeScreenActivity with a WelcomeScreenViewModel from a
 * Provider kept in a final field.
 */
package com.jaltatix.lyft.ui.authentication;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel;

public final class WelcomeScreenActivity_MembersInjector implements MembersInjector<WelcomeScreenActivity> {
    private final Provider<WelcomeScreenViewModel> viewModelProvider;

    public WelcomeScreenActivity_MembersInjector(Provider<WelcomeScreenViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<WelcomeScreenActivity> create(Provider<WelcomeScreenViewModel> viewModelProvider) {
        return new WelcomeScreenActivity_MembersInjector(viewModelProvider);
    }

    /**
     * Static, so code holding an activity and a view model can assign it without building an
     * injector.
     */
    public static void injectViewModel(WelcomeScreenActivity instance, WelcomeScreenViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(WelcomeScreenActivity instance) {
        // The activity must be non-null, or the field write throws a NullPointerException.
        injectViewModel(instance, viewModelProvider.get());
    }
}
