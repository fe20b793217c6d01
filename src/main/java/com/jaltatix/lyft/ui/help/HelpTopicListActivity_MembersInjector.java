/*
 * Supplies a HelpTopicListActivity with a HelpTopicListViewModel. The Provider is stored at
 * construction and read only in injectMembers, which delegates the assignment to injectViewModel.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.viewmodel.help.HelpTopicListViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpTopicListActivity_MembersInjector implements MembersInjector<HelpTopicListActivity> {
  private final Provider<HelpTopicListViewModel> viewModelProvider;

  public HelpTopicListActivity_MembersInjector(Provider<HelpTopicListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HelpTopicListActivity> create(Provider<HelpTopicListViewModel> viewModelProvider) {
    return new HelpTopicListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HelpTopicListActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(HelpTopicListActivity instance, HelpTopicListViewModel viewModel) {
    // This is a direct write, so the activity's viewModel field has to be visible from this
    // package.
    instance.viewModel = viewModel;
  }
}
