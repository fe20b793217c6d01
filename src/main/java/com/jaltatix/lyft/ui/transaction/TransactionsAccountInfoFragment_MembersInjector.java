/*
 * Fills three view-model fields of a TransactionsAccountInfoFragment: account info, balance
 * protection and direct deposit. Each field has its own provider, stored at construction, and
 * injectMembers pulls one value from each provider and passes it to the matching static setter.
 * The setters are public and static, so any one field can also be set on its own without an
 * injector.
 */
package com.jaltatix.lyft.ui.transaction;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionViewModel;
import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModel;
import com.jaltatix.core.viewmodel.transactions.AccountInfoViewModel;

public final class TransactionsAccountInfoFragment_MembersInjector implements MembersInjector<TransactionsAccountInfoFragment> {
  /**
   * Supplies the AccountInfoViewModel that ends up in the fragment's viewModel field.
   */
  private final Provider<AccountInfoViewModel> viewModelProvider;

  private final Provider<BalanceProtectionViewModel> balanceProtectionViewModelProvider;

  /**
   * The lower-case "m" in directDepositViewmodel matches the fragment field that the setter below
   * writes.
   */
  private final Provider<DirectDepositViewModel> directDepositViewmodelProvider;

  public TransactionsAccountInfoFragment_MembersInjector(
      Provider<AccountInfoViewModel> viewModelProvider,
      Provider<BalanceProtectionViewModel> balanceProtectionViewModelProvider,
      Provider<DirectDepositViewModel> directDepositViewmodelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.balanceProtectionViewModelProvider = balanceProtectionViewModelProvider;
    this.directDepositViewmodelProvider = directDepositViewmodelProvider;
  }

  public static MembersInjector<TransactionsAccountInfoFragment> create(
      Provider<AccountInfoViewModel> viewModelProvider,
      Provider<BalanceProtectionViewModel> balanceProtectionViewModelProvider,
      Provider<DirectDepositViewModel> directDepositViewmodelProvider) {
    return new TransactionsAccountInfoFragment_MembersInjector(viewModelProvider, balanceProtectionViewModelProvider, directDepositViewmodelProvider);
  }

  @Override
  public void injectMembers(TransactionsAccountInfoFragment instance) {
    // The three fields are filled one after another in this order; if a provider's get() throws,
    // fields set before it keep their new values and later ones are left untouched.
    injectViewModel(instance, viewModelProvider.get());
    injectBalanceProtectionViewModel(instance, balanceProtectionViewModelProvider.get());
    injectDirectDepositViewmodel(instance, directDepositViewmodelProvider.get());
  }

  public static void injectViewModel(TransactionsAccountInfoFragment instance,
      AccountInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBalanceProtectionViewModel(TransactionsAccountInfoFragment instance,
      BalanceProtectionViewModel balanceProtectionViewModel) {
    instance.balanceProtectionViewModel = balanceProtectionViewModel;
  }

  public static void injectDirectDepositViewmodel(TransactionsAccountInfoFragment instance,
      DirectDepositViewModel directDepositViewmodel) {
    instance.directDepositViewmodel = directDepositViewmodel;
  }
}
