/*
 * Sets CardConfirmPinActivity's viewModel to a CardActivationPinViewModel drawn from the stored
 * provider. injectMembers fetches the instance and delegates to injectViewModel, which assigns it
 * directly to the field.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.CardActivationPinViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardConfirmPinActivity_MembersInjector implements MembersInjector<CardConfirmPinActivity> {
  private final Provider<CardActivationPinViewModel> viewModelProvider;

  public CardConfirmPinActivity_MembersInjector(Provider<CardActivationPinViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CardConfirmPinActivity> create(Provider<CardActivationPinViewModel> viewModelProvider) {
    return new CardConfirmPinActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CardConfirmPinActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CardConfirmPinActivity instance, CardActivationPinViewModel viewModel) {
    // This can be called without an injector to put any CardActivationPinViewModel in place,
    // replacing the earlier one.
    instance.viewModel = viewModel;
  }
}
