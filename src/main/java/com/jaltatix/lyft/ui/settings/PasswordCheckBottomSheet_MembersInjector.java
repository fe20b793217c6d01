/*
 * Injects a PasswordCheckViewModel into a PasswordCheckBottomSheet's viewModel field, implementing
 * Dagger's MembersInjector with one raw javax.inject Provider. injectMembers obtains the object
 * through get() and hands it to injectViewModel, the only writer of that field here.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.PasswordCheckViewModel;

public final class PasswordCheckBottomSheet_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public PasswordCheckBottomSheet_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new PasswordCheckBottomSheet_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(PasswordCheckBottomSheet instance,
      PasswordCheckViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((PasswordCheckBottomSheet) instance);
  }

  public void injectMembers(PasswordCheckBottomSheet instance) {
    // Whether repeated calls share one PasswordCheckViewModel depends on the provider passed in,
    // not on this class.
    injectViewModel(instance, (PasswordCheckViewModel) viewModelProvider.get());
  }
}
