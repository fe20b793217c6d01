package com.jaltatix.lyft.ui.card.status;

import com.jaltatix.core.viewmodel.card.CardManagementViewModel;

/**
 * Sets only the viewModel field, using whatever get() returns at injection time.
 */
public final class CardStatusActivity_MembersInjector implements M6.a_2 {
  private final f7.a_2 viewModelProvider;

  public CardStatusActivity_MembersInjector(f7.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static M6.a_2 create(
      f7.a_2 viewModelProvider) {
    return new CardStatusActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any instance that is not a CardStatusActivity.
    injectMembers((CardStatusActivity) instance);
  }

  public void injectMembers(CardStatusActivity instance) {
    // get() runs on every injection, and a result that is not a CardManagementViewModel fails the
    // cast.
    injectViewModel(instance, (CardManagementViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(CardStatusActivity instance,
      CardManagementViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
