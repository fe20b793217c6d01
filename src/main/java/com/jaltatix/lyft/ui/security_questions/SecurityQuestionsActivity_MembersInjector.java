/*
 * Fills the viewModel field of a SecurityQuestionsActivity with an object taken from a
 * javax.inject Provider, as Dagger's MembersInjector contract expects. The static injectViewModel
 * does the assignment itself, and injectMembers feeds it a fresh get() from the stored provider.
 */
package com.jaltatix.lyft.ui.security_questions;

import dagger.MembersInjector;

import com.jaltatix.core.securityquestions.SecurityQuestionsWebViewModel;

public final class SecurityQuestionsActivity_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public SecurityQuestionsActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(javax.inject.Provider viewModelProvider) {
    return new SecurityQuestionsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SecurityQuestionsActivity instance,
      SecurityQuestionsWebViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Passing anything but a SecurityQuestionsActivity throws ClassCastException before any field is
   * set.
   */
  public void injectMembers(Object instance) {
    injectMembers((SecurityQuestionsActivity) instance);
  }

  public void injectMembers(SecurityQuestionsActivity instance) {
    injectViewModel(instance, (SecurityQuestionsWebViewModel) viewModelProvider.get());
  }
}
