/*
 * Injects a ChangePasswordViewModel into a ChangePasswordActivity's viewModel field from a stored
 * javax.inject Provider, implementing Dagger's MembersInjector. Only injectMembers calls the
 * provider, while create and the constructor just capture it.
 */
package com.jaltatix.lyft.ui.settings;

import dagger.MembersInjector;

import com.jaltatix.core.viewmodel.settings.ChangePasswordViewModel;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public ChangePasswordActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new ChangePasswordActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(ChangePasswordActivity instance,
      ChangePasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ChangePasswordActivity) instance);
  }

  public void injectMembers(ChangePasswordActivity instance) {
    // The cast bridges the raw Provider to the typed field, so a wrongly typed binding fails here
    // with ClassCastException.
    injectViewModel(instance, (ChangePasswordViewModel) viewModelProvider.get());
  }
}
