/*
 * Fills a BalanceProtectionLimitIncreaseActivity's viewModel field with a
 * BalanceProtectionEnrollmentViewModel taken from a Provider; the shape matches the limit decrease
 * injector and differs only in the target activity type.
 */
package com.jaltatix.lyft.ui.balanceprotection;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel;

public final class BalanceProtectionLimitIncreaseActivity_MembersInjector implements MembersInjector<BalanceProtectionLimitIncreaseActivity> {
    /**
     * Final and assigned only in the constructor; create passes it straight through.
     */
    private final Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider;

    public BalanceProtectionLimitIncreaseActivity_MembersInjector(Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BalanceProtectionLimitIncreaseActivity> create(Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider) {
        return new BalanceProtectionLimitIncreaseActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(BalanceProtectionLimitIncreaseActivity instance, BalanceProtectionEnrollmentViewModel viewModel) {
        // Can be called directly to supply a view model without going through the Provider.
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(BalanceProtectionLimitIncreaseActivity instance) {
        // No null check on instance; a null activity throws at the field write.
        injectViewModel(instance, viewModelProvider.get());
    }
}
