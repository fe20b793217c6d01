/*
 * Provides a BalanceProtectionNoLongerEligibleInterceptActivity with a
 * BalanceProtectionEnrollmentViewModel: the stored Provider is asked for a value each time
 * injectMembers runs, and injectViewModel writes it to the activity's viewModel field.
 */
package com.jaltatix.lyft.ui.balanceprotection;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel;

public final class BalanceProtectionNoLongerEligibleInterceptActivity_MembersInjector implements MembersInjector<BalanceProtectionNoLongerEligibleInterceptActivity> {
    /**
     * Same Provider type as the enrollment, limit increase and limit decrease injectors use.
     */
    private final Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider;

    public BalanceProtectionNoLongerEligibleInterceptActivity_MembersInjector(Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BalanceProtectionNoLongerEligibleInterceptActivity> create(Provider<BalanceProtectionEnrollmentViewModel> viewModelProvider) {
        return new BalanceProtectionNoLongerEligibleInterceptActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(BalanceProtectionNoLongerEligibleInterceptActivity instance, BalanceProtectionEnrollmentViewModel viewModel) {
        // Writes directly, so the activity's field must not be private for this to compile.
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(BalanceProtectionNoLongerEligibleInterceptActivity instance) {
        // Calling this twice leaves the field holding the second value returned by get().
        injectViewModel(instance, viewModelProvider.get());
    }
}
