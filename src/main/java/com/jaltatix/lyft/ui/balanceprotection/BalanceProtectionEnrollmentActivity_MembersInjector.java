/*
 * Sets a BalanceProtectionEnrollmentActivity's viewModel field to a
 * BalanceProtectionEnrollmentViewModel from a Provider; the limit decrease, limit increase and
 * no-longer-eligible injectors in this package inject the same view model type.
 */
package com.jaltatix.lyft.ui.balanceprotection;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel;

public final class BalanceProtectionEnrollmentActivity_MembersInjector implements MembersInjector<BalanceProtectionEnrollmentActivity> {
    /**
     * Whether each get() returns a shared or a new instance depends on the Provider, not on this
     * class.
     */
    private final Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider;

    public BalanceProtectionEnrollmentActivity_MembersInjector(Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BalanceProtectionEnrollmentActivity> create(Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider) {
        return new BalanceProtectionEnrollmentActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(BalanceProtectionEnrollmentActivity instance, BalanceProtectionEnrollmentViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(BalanceProtectionEnrollmentActivity instance) {
        // Delegates to the static setter so the field assignment lives in one place.
        injectViewModel(instance, viewModelProvider.get());
    }
}
