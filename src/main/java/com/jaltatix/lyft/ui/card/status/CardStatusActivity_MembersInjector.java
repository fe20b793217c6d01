/*
 * Fills the viewModel field of a CardStatusActivity from a provider stored at construction. The
 * constructor and the static create method build the injector in the same way, and injectMembers
 * hands one provider value to the static injectViewModel.
 */
package com.jaltatix.lyft.ui.card.status;

import com.jaltatix.core.viewmodel.card.CardManagementViewModel;

public final class CardStatusActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public CardStatusActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new CardStatusActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((CardStatusActivity) instance);
  }

  public void injectMembers(CardStatusActivity instance) {
    // Each injection makes a new get() call. The raw Provider returns Object, so a value of any
    // other type fails here with ClassCastException.
    injectViewModel(instance, (CardManagementViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(CardStatusActivity instance,
      CardManagementViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
