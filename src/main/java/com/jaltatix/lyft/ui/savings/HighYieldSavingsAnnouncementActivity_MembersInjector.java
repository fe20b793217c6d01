/*
 * Populates the viewModel field of a HighYieldSavingsAnnouncementActivity with a
 * HighSavingsAccountViewModel from a stored Provider. Construction or create fixes the provider;
 * injectMembers fetches a value and delegates the write to injectViewModel, which can also be
 * called directly with a value of the caller's choosing.
 */
package com.jaltatix.lyft.ui.savings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;

public final class HighYieldSavingsAnnouncementActivity_MembersInjector implements MembersInjector<HighYieldSavingsAnnouncementActivity> {
  private final Provider<HighSavingsAccountViewModel> viewModelProvider;

  public HighYieldSavingsAnnouncementActivity_MembersInjector(
      Provider<HighSavingsAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HighYieldSavingsAnnouncementActivity> create(
      Provider<HighSavingsAccountViewModel> viewModelProvider) {
    // Returns a fresh injector on every call; the provider is kept as given.
    return new HighYieldSavingsAnnouncementActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HighYieldSavingsAnnouncementActivity instance) {
    // Each injection makes exactly one get() call on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HighYieldSavingsAnnouncementActivity instance,
      HighSavingsAccountViewModel viewModel) {
    // Field access from this class means the target field cannot be private; no null check is
    // made.
    instance.viewModel = viewModel;
  }
}
