/*
 * Injects a CardIssueAddressViewModel into CardIssueAddressActivity's viewModel. The provider is
 * kept from construction. injectMembers gets one instance per call and routes it through
 * injectViewModel, the static setter that does the write.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardIssueAddressActivity_MembersInjector implements MembersInjector<CardIssueAddressActivity> {
  private final Provider<CardIssueAddressViewModel> viewModelProvider;

  public CardIssueAddressActivity_MembersInjector(Provider<CardIssueAddressViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CardIssueAddressActivity> create(Provider<CardIssueAddressViewModel> viewModelProvider) {
    return new CardIssueAddressActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CardIssueAddressActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CardIssueAddressActivity instance, CardIssueAddressViewModel viewModel) {
    // ConfirmCardAddressActivity's injector supplies this same view model type.
    instance.viewModel = viewModel;
  }
}
