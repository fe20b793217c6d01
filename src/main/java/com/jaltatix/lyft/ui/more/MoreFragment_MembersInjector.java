/*
 * Fills the two view-model fields of a MoreFragment from a pair of providers held since
 * construction. A caller builds the injector through create or the constructor, then hands each
 * fragment to injectMembers. That method pulls one value from each provider and writes it through
 * the static setters, which can also be called alone to set a single field.
 */
package com.jaltatix.lyft.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.more.MoreViewModel;
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MoreViewModel> viewModelProvider;

  private final Provider<SpendInsightsViewModel> spendInsightViewModelProvider;

  public MoreFragment_MembersInjector(Provider<MoreViewModel> viewModelProvider,
      Provider<SpendInsightsViewModel> spendInsightViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.spendInsightViewModelProvider = spendInsightViewModelProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<MoreViewModel> viewModelProvider,
      Provider<SpendInsightsViewModel> spendInsightViewModelProvider) {
    return new MoreFragment_MembersInjector(viewModelProvider, spendInsightViewModelProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Each provider's get runs once per call, the MoreViewModel one first; if that call throws,
    // spendInsightViewModel is never requested and stays unset.
    injectViewModel(instance, viewModelProvider.get());
    injectSpendInsightViewModel(instance, spendInsightViewModelProvider.get());
  }

  public static void injectViewModel(MoreFragment instance, MoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSpendInsightViewModel(MoreFragment instance,
      SpendInsightsViewModel spendInsightViewModel) {
    instance.spendInsightViewModel = spendInsightViewModel;
  }
}
