/*
 * Injects a HelpTopicViewModel into a HelpTopicActivity: injectMembers takes one value from the
 * stored Provider and hands it to injectViewModel.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.viewmodel.help.HelpTopicViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpTopicActivity_MembersInjector implements MembersInjector<HelpTopicActivity> {
  private final Provider<HelpTopicViewModel> viewModelProvider;

  public HelpTopicActivity_MembersInjector(Provider<HelpTopicViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpTopicActivity> create(Provider<HelpTopicViewModel> viewModelProvider) {
    return new HelpTopicActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HelpTopicActivity instance) {
    // Calling this again asks the provider again and replaces the field's current value with the
    // new result.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HelpTopicActivity instance, HelpTopicViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
