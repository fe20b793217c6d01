/*
 * Sets the viewModel field of a DirectDepositActivity to a DirectDepositViewModel taken from a
 * provider supplied at construction. Each injectMembers call makes one get() call, and the static
 * injectViewModel writes the field.
 */
package com.jaltatix.lyft.ui.deposit;

import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModel;

public final class DirectDepositActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public DirectDepositActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new DirectDepositActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((DirectDepositActivity) instance);
  }

  public void injectMembers(DirectDepositActivity instance) {
    // A provider that yields any other type fails here with ClassCastException and leaves the
    // field unchanged.
    injectViewModel(instance, (DirectDepositViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(DirectDepositActivity instance,
      DirectDepositViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
