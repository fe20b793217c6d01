/*
 * Injects a NewCardOrderViewModel into NewCardOrderedActivity's viewModel. The provider stored at
 * construction is asked for an instance on each injectMembers call, and that instance goes through
 * the static injectViewModel, which does the assignment.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.NewCardOrderViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewCardOrderedActivity_MembersInjector implements MembersInjector<NewCardOrderedActivity> {
  private final Provider<NewCardOrderViewModel> viewModelProvider;

  public NewCardOrderedActivity_MembersInjector(Provider<NewCardOrderViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NewCardOrderedActivity> create(Provider<NewCardOrderViewModel> viewModelProvider) {
    return new NewCardOrderedActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NewCardOrderedActivity instance) {
    // Nothing is cached, so injecting twice calls get on the provider twice.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NewCardOrderedActivity instance, NewCardOrderViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
