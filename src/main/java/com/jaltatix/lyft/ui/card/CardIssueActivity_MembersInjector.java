/*
 * Fills CardIssueActivity's cardIssueViewModel from a Provider of CardIssueViewModel. The provider
 * is stored at construction. Each injectMembers call takes one instance from it and passes it to
 * injectCardIssueViewModel, which writes the field.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.CardIssueViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardIssueActivity_MembersInjector implements MembersInjector<CardIssueActivity> {
  private final Provider<CardIssueViewModel> cardIssueViewModelProvider;

  public CardIssueActivity_MembersInjector(Provider<CardIssueViewModel> cardIssueViewModelProvider) {
    this.cardIssueViewModelProvider = cardIssueViewModelProvider;
  }

  public static MembersInjector<CardIssueActivity> create(Provider<CardIssueViewModel> cardIssueViewModelProvider) {
    return new CardIssueActivity_MembersInjector(cardIssueViewModelProvider);
  }

  @Override
  public void injectMembers(CardIssueActivity instance) {
    // No instance is kept here between calls; any reuse comes from the provider.
    injectCardIssueViewModel(instance, cardIssueViewModelProvider.get());
  }

  public static void injectCardIssueViewModel(CardIssueActivity instance, CardIssueViewModel cardIssueViewModel) {
    instance.cardIssueViewModel = cardIssueViewModel;
  }
}
