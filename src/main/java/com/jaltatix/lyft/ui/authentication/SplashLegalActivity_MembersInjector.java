/*
 * Gives a SplashLegalActivity its SplashLegalViewModel by taking one from a stored Provider in
 * injectMembers.
 */
package com.jaltatix.lyft.ui.authentication;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.splash.SplashLegalViewModel;

public final class SplashLegalActivity_MembersInjector implements MembersInjector<SplashLegalActivity> {
    private final Provider<SplashLegalViewModel> viewModelProvider;

    public SplashLegalActivity_MembersInjector(Provider<SplashLegalViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Same result as calling the constructor, returned under the MembersInjector interface type.
     */
    public static MembersInjector<SplashLegalActivity> create(Provider<SplashLegalViewModel> viewModelProvider) {
        return new SplashLegalActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(SplashLegalActivity instance, SplashLegalViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(SplashLegalActivity instance) {
        // One get() per call; the injector holds no reference to the value afterwards.
        injectViewModel(instance, viewModelProvider.get());
    }
}
