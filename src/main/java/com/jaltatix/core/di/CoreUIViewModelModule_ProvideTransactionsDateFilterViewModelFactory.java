/*
 * Supplies TransactionsDateFilterViewModel to Dagger without any dependencies: get() calls the
 * module's provideTransactionsDateFilterViewModel and checks the result for null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.viewmodel.transactions.TransactionsDateFilterViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * With no fields, every instance behaves identically, yet create still returns a new one each
 * time.
 */
public final class CoreUIViewModelModule_ProvideTransactionsDateFilterViewModelFactory implements Factory<TransactionsDateFilterViewModel> {
  public CoreUIViewModelModule_ProvideTransactionsDateFilterViewModelFactory() {
  }

  public static CoreUIViewModelModule_ProvideTransactionsDateFilterViewModelFactory create() {
    return new CoreUIViewModelModule_ProvideTransactionsDateFilterViewModelFactory();
  }

  public static TransactionsDateFilterViewModel provideTransactionsDateFilterViewModel() {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideTransactionsDateFilterViewModel());
  }

  @Override
  public TransactionsDateFilterViewModel get() {
    return provideTransactionsDateFilterViewModel();
  }
}
