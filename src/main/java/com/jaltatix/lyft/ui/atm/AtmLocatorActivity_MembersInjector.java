/*
 * Fills the viewModel field of an AtmLocatorActivity from a stored Provider whenever
 * MembersInjector.injectMembers runs.
 */
package com.jaltatix.lyft.ui.atm;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModel;

public final class AtmLocatorActivity_MembersInjector implements MembersInjector<AtmLocatorActivity> {
    /**
     * Queried once per injectMembers call; this class never caches the value it returns.
     */
    private final Provider<LyftAtmLocatorViewModel> viewModelProvider;

    public AtmLocatorActivity_MembersInjector(Provider<LyftAtmLocatorViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<AtmLocatorActivity> create(Provider<LyftAtmLocatorViewModel> viewModelProvider) {
        return new AtmLocatorActivity_MembersInjector(viewModelProvider);
    }

    /**
     * Writes the field directly, so the activity's field must not be private; it can also be
     * called without a Provider to set a given instance.
     */
    public static void injectViewModel(AtmLocatorActivity instance, LyftAtmLocatorViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(AtmLocatorActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }
}
