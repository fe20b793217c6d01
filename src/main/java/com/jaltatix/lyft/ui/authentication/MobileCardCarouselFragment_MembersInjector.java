/*
 * Populates three view model fields of a MobileCardCarouselFragment: a MobileCardViewModel, a
 * MobileCardAccessCheckViewModel and a HighSavingsAccountViewModel. Each has its own Provider held
 * in a final field and its own static setter. injectMembers walks them in a fixed order, calling
 * get() and then the matching setter, so the three assignments happen one after another on the
 * calling thread.
 */
package com.jaltatix.lyft.ui.authentication;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.dashboard.MobileCardAccessCheckViewModel;
import com.jaltatix.core.viewmodel.dashboard.MobileCardViewModel;
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;

public final class MobileCardCarouselFragment_MembersInjector implements MembersInjector<MobileCardCarouselFragment> {
    /**
     * The three Providers are set only in the constructor and never replaced.
     */
    private final Provider<MobileCardViewModel> viewModelProvider;
    private final Provider<MobileCardAccessCheckViewModel> accessCheckViewModelProvider;
    private final Provider<HighSavingsAccountViewModel> savingsViewModelProvider;

    public MobileCardCarouselFragment_MembersInjector(Provider<MobileCardViewModel> viewModelProvider, Provider<MobileCardAccessCheckViewModel> accessCheckViewModelProvider, Provider<HighSavingsAccountViewModel> savingsViewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        this.accessCheckViewModelProvider = accessCheckViewModelProvider;
        this.savingsViewModelProvider = savingsViewModelProvider;
    }

    /**
     * Parameter order must match the constructor's: main view model, access check, savings;
     * swapping two would not compile because their Provider types differ.
     */
    public static MembersInjector<MobileCardCarouselFragment> create(Provider<MobileCardViewModel> viewModelProvider, Provider<MobileCardAccessCheckViewModel> accessCheckViewModelProvider, Provider<HighSavingsAccountViewModel> savingsViewModelProvider) {
        return new MobileCardCarouselFragment_MembersInjector(viewModelProvider, accessCheckViewModelProvider, savingsViewModelProvider);
    }

    public static void injectViewModel(MobileCardCarouselFragment instance, MobileCardViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAccessCheckViewModel(MobileCardCarouselFragment instance, MobileCardAccessCheckViewModel accessCheckViewModel) {
        instance.accessCheckViewModel = accessCheckViewModel;
    }

    /**
     * Like the other two setters, writes the field with no check, so a caller can set just the
     * savings view model.
     */
    public static void injectSavingsViewModel(MobileCardCarouselFragment instance, HighSavingsAccountViewModel savingsViewModel) {
        instance.savingsViewModel = savingsViewModel;
    }

    @Override
    public void injectMembers(MobileCardCarouselFragment instance) {
        // If an earlier get() throws, later fields stay as they were; for example, a failure in
        // accessCheckViewModelProvider leaves savingsViewModel unchanged while viewModel is
        // already set.
        injectViewModel(instance, viewModelProvider.get());
        injectAccessCheckViewModel(instance, accessCheckViewModelProvider.get());
        injectSavingsViewModel(instance, savingsViewModelProvider.get());
    }
}
