/*
 * Assigns the viewModel field of a HighYieldSavingEnrollmentActivity from a Provider of
 * HighSavingsAccountViewModel held since construction. injectMembers pulls one value per call and
 * passes it to the static injectViewModel, which performs the only write.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;

public final class HighYieldSavingEnrollmentActivity_MembersInjector implements MembersInjector<HighYieldSavingEnrollmentActivity> {
  private final Provider<HighSavingsAccountViewModel> viewModelProvider;

  public HighYieldSavingEnrollmentActivity_MembersInjector(
      Provider<HighSavingsAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HighYieldSavingEnrollmentActivity> create(
      Provider<HighSavingsAccountViewModel> viewModelProvider) {
    // Same result as calling the constructor; the provider argument is stored unchanged.
    return new HighYieldSavingEnrollmentActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HighYieldSavingEnrollmentActivity instance) {
    // Any exception thrown by get() propagates out, and then the field is not written.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HighYieldSavingEnrollmentActivity instance,
      HighSavingsAccountViewModel viewModel) {
    // Overwrites any earlier value and accepts null.
    instance.viewModel = viewModel;
  }
}
