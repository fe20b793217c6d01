/*
 * Gives a WalletFragment two view models, a WalletViewModel and a SpendInsightsViewModel, each
 * from its own provider stored at construction. injectMembers resolves both and writes them
 * through two static setters that assign the fragment's fields directly.
 */
package com.jaltatix.lyft.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.dashboard.WalletViewModel;
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<WalletViewModel> viewModelProvider;

  private final Provider<SpendInsightsViewModel> spendInsightViewModelProvider;

  public WalletFragment_MembersInjector(Provider<WalletViewModel> viewModelProvider,
      Provider<SpendInsightsViewModel> spendInsightViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.spendInsightViewModelProvider = spendInsightViewModelProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<WalletViewModel> viewModelProvider,
      Provider<SpendInsightsViewModel> spendInsightViewModelProvider) {
    return new WalletFragment_MembersInjector(viewModelProvider, spendInsightViewModelProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // The wallet view model is set before the spend insights one. If the second provider throws,
    // the fragment keeps the new wallet view model, while its spend insights field keeps its
    // previous value.
    injectViewModel(instance, viewModelProvider.get());
    injectSpendInsightViewModel(instance, spendInsightViewModelProvider.get());
  }

  public static void injectViewModel(WalletFragment instance, WalletViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSpendInsightViewModel(WalletFragment instance,
      SpendInsightsViewModel spendInsightViewModel) {
    instance.spendInsightViewModel = spendInsightViewModel;
  }
}
