/*
 * Gives CardActivationManualInputActivity its viewModel, of type
 * CardActivationManualInputViewModel. The constructor and create both keep the passed provider.
 * injectMembers gets an instance from it and passes it through the static injectViewModel, which
 * performs the field assignment.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.CardActivationManualInputViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardActivationManualInputActivity_MembersInjector implements MembersInjector<CardActivationManualInputActivity> {
  private final Provider<CardActivationManualInputViewModel> viewModelProvider;

  public CardActivationManualInputActivity_MembersInjector(Provider<CardActivationManualInputViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CardActivationManualInputActivity> create(Provider<CardActivationManualInputViewModel> viewModelProvider) {
    return new CardActivationManualInputActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CardActivationManualInputActivity instance) {
    // There is one get per call, so injecting twice asks the provider twice and keeps the later
    // result.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CardActivationManualInputActivity instance, CardActivationManualInputViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
