package com.jaltatix.lyft.ui.security_questions;

import M6.a_2;

import com.jaltatix.core.securityquestions.SecurityQuestionsWebViewModel;

/**
 * Sets the activity's view model from the held provider. The field is assigned directly, so it
 * must stay visible within this package.
 */
public final class SecurityQuestionsActivity_MembersInjector implements a_2 {
  private final f7.a_2 viewModelProvider;

  public SecurityQuestionsActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2 create(f7.a_2 viewModelProvider) {
    return new SecurityQuestionsActivity_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(SecurityQuestionsActivity instance,
      SecurityQuestionsWebViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Any object that is not a SecurityQuestionsActivity fails this cast with ClassCastException
   * before the provider is called.
   */
  public void injectMembers(Object instance) {
    injectMembers((SecurityQuestionsActivity) instance);
  }

  public void injectMembers(SecurityQuestionsActivity instance) {
    injectViewModel(instance, (SecurityQuestionsWebViewModel) viewModelProvider.get());
  }
}
