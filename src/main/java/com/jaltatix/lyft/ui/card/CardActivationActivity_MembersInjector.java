/*
 * Injects a CardActivationViewModel into CardActivationActivity's cardActivationViewModel field.
 * The injector holds only its Provider. injectMembers pulls one view model per call and writes it
 * with injectCardActivationViewModel, a static method that also works on its own with a view model
 * the caller supplies.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.CardActivationViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardActivationActivity_MembersInjector implements MembersInjector<CardActivationActivity> {
  private final Provider<CardActivationViewModel> cardActivationViewModelProvider;

  public CardActivationActivity_MembersInjector(Provider<CardActivationViewModel> cardActivationViewModelProvider) {
    this.cardActivationViewModelProvider = cardActivationViewModelProvider;
  }

  public static MembersInjector<CardActivationActivity> create(Provider<CardActivationViewModel> cardActivationViewModelProvider) {
    return new CardActivationActivity_MembersInjector(cardActivationViewModelProvider);
  }

  @Override
  public void injectMembers(CardActivationActivity instance) {
    injectCardActivationViewModel(instance, cardActivationViewModelProvider.get());
  }

  public static void injectCardActivationViewModel(CardActivationActivity instance, CardActivationViewModel cardActivationViewModel) {
    // A null argument is stored as it is, and any earlier value is overwritten.
    instance.cardActivationViewModel = cardActivationViewModel;
  }
}
