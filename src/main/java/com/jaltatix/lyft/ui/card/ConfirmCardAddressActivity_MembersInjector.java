/*
 * Sets ConfirmCardAddressActivity's viewModel to a CardIssueAddressViewModel, the type
 * CardIssueAddressActivity's injector also supplies. injectMembers takes one instance from the
 * stored provider per call and passes it to injectViewModel, which assigns the field directly.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmCardAddressActivity_MembersInjector implements MembersInjector<ConfirmCardAddressActivity> {
  private final Provider<CardIssueAddressViewModel> viewModelProvider;

  public ConfirmCardAddressActivity_MembersInjector(Provider<CardIssueAddressViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConfirmCardAddressActivity> create(Provider<CardIssueAddressViewModel> viewModelProvider) {
    return new ConfirmCardAddressActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmCardAddressActivity instance) {
    // This screen shares that instance with CardIssueAddressActivity only if the provider returns
    // the same object.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConfirmCardAddressActivity instance, CardIssueAddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
