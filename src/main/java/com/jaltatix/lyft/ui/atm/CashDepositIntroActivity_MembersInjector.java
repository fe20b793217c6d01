/*
 * Sets a CashDepositIntroActivity's viewModel field to a HelpTopicViewModel taken from a Provider
 * when injectMembers runs.
 */
package com.jaltatix.lyft.ui.atm;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.help.HelpTopicViewModel;

public final class CashDepositIntroActivity_MembersInjector implements MembersInjector<CashDepositIntroActivity> {
    private final Provider<HelpTopicViewModel> viewModelProvider;

    public CashDepositIntroActivity_MembersInjector(Provider<HelpTopicViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Static factory that does nothing beyond the public constructor; both yield an injector bound
     * to the given Provider.
     */
    public static MembersInjector<CashDepositIntroActivity> create(Provider<HelpTopicViewModel> viewModelProvider) {
        return new CashDepositIntroActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(CashDepositIntroActivity instance, HelpTopicViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(CashDepositIntroActivity instance) {
        // Calls get() afresh on each call, so injecting the same activity twice overwrites the
        // field with whatever the Provider returns then.
        injectViewModel(instance, viewModelProvider.get());
    }
}
