/*
 * Assigns CardManagementActivity's cardManagementViewModel. The injector wraps one Provider of
 * CardManagementViewModel. injectMembers calls get and passes the result to
 * injectCardManagementViewModel, a static setter that can also be called directly with a view
 * model the caller built.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.CardManagementViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardManagementActivity_MembersInjector implements MembersInjector<CardManagementActivity> {
  private final Provider<CardManagementViewModel> cardManagementViewModelProvider;

  public CardManagementActivity_MembersInjector(Provider<CardManagementViewModel> cardManagementViewModelProvider) {
    this.cardManagementViewModelProvider = cardManagementViewModelProvider;
  }

  public static MembersInjector<CardManagementActivity> create(Provider<CardManagementViewModel> cardManagementViewModelProvider) {
    return new CardManagementActivity_MembersInjector(cardManagementViewModelProvider);
  }

  @Override
  public void injectMembers(CardManagementActivity instance) {
    // Each call fetches anew, so whether the activity gets a shared or a fresh view model depends
    // on the provider's binding.
    injectCardManagementViewModel(instance, cardManagementViewModelProvider.get());
  }

  public static void injectCardManagementViewModel(CardManagementActivity instance, CardManagementViewModel cardManagementViewModel) {
    instance.cardManagementViewModel = cardManagementViewModel;
  }
}
