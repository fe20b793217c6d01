/*
 * Sets the viewModel field of a FeedbackFormActivity to a FeedbackFormViewModel obtained from a
 * provider held since construction. injectMembers asks the provider once per call and delegates
 * the field write to the static injectViewModel, which callers can also use directly.
 */
package com.jaltatix.lyft.ui.feedback;

import com.jaltatix.core.viewmodel.feedback.FeedbackFormViewModel;

public final class FeedbackFormActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public FeedbackFormActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new FeedbackFormActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((FeedbackFormActivity) instance);
  }

  public void injectMembers(FeedbackFormActivity instance) {
    injectViewModel(instance, (FeedbackFormViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(FeedbackFormActivity instance,
      FeedbackFormViewModel viewModel) {
    // Replaces any earlier value, and a null view model is stored as given.
    instance.viewModel = viewModel;
  }
}
