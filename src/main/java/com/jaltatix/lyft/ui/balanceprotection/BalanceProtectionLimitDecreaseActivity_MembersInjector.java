/*
 * Puts a BalanceProtectionEnrollmentViewModel, not a type of its own, into a
 * BalanceProtectionLimitDecreaseActivity's viewModel field; the Provider is stored once and read
 * on each injectMembers call.
 */
package com.jaltatix.lyft.ui.balanceprotection;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel;

public final class BalanceProtectionLimitDecreaseActivity_MembersInjector implements MembersInjector<BalanceProtectionLimitDecreaseActivity> {
    private final Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider;

    public BalanceProtectionLimitDecreaseActivity_MembersInjector(Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Returns the injector as a MembersInjector, so callers depend only on injectMembers.
     */
    public static MembersInjector<BalanceProtectionLimitDecreaseActivity> create(Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider) {
        return new BalanceProtectionLimitDecreaseActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(BalanceProtectionLimitDecreaseActivity instance, BalanceProtectionEnrollmentViewModel viewModel) {
        // Plain assignment; any earlier value in the field is overwritten.
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(BalanceProtectionLimitDecreaseActivity instance) {
        // Runs get() and then the static setter, one field in all.
        injectViewModel(instance, viewModelProvider.get());
    }
}
