package com.jaltatix.lyft.ui.feedback;

import com.jaltatix.core.viewmodel.feedback.FeedbackFormViewModel;

public final class FeedbackFormActivity_MembersInjector implements M6.a_2 {
  private final f7.a_2 viewModelProvider;

  public FeedbackFormActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static M6.a_2 create(
      f7.a_2 viewModelProvider) {
    return new FeedbackFormActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException unless instance is a FeedbackFormActivity.
    injectMembers((FeedbackFormActivity) instance);
  }

  /**
   * One get() runs per call, and a second injection replaces the earlier viewModel.
   */
  public void injectMembers(FeedbackFormActivity instance) {
    injectViewModel(instance, (FeedbackFormViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(FeedbackFormActivity instance,
      FeedbackFormViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
