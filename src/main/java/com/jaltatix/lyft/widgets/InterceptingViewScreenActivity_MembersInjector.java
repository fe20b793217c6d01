/*
 * Gives an InterceptingViewScreenActivity its InterceptDialogViewModel by assigning the activity's
 * viewModel field from a provider.
 */
package com.jaltatix.lyft.widgets;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewModel;

public final class InterceptingViewScreenActivity_MembersInjector implements MembersInjector<InterceptingViewScreenActivity> {
  /**
   * Same view-model type as InfoWithTitleDialog's injector; which instance each receives is up to
   * the provider passed in.
   */
  private final Provider<InterceptDialogViewModel> viewModelProvider;

  public InterceptingViewScreenActivity_MembersInjector(
      Provider<InterceptDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InterceptingViewScreenActivity> create(
      Provider<InterceptDialogViewModel> viewModelProvider) {
    return new InterceptingViewScreenActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InterceptingViewScreenActivity instance) {
    // Reads the provider only when injectMembers runs, then delegates to the static setter.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InterceptingViewScreenActivity instance,
      InterceptDialogViewModel viewModel) {
    // Replaces any value the field already holds, with no null check.
    instance.viewModel = viewModel;
  }
}
