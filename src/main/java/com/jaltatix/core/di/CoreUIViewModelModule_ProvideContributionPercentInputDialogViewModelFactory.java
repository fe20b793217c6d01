/*
 * Supplies ContributionPercentageInputDialogViewModel with no dependencies: get() calls the static
 * provide method, which asks CoreUIViewModelModule.INSTANCE for the view model and throws
 * NullPointerException if the module returns null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.viewmodel.autosavings.ContributionPercentageInputDialogViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreUIViewModelModule_ProvideContributionPercentInputDialogViewModelFactory implements Factory<ContributionPercentageInputDialogViewModel> {
  /**
   * Holds no state, so separate factory instances behave the same way.
   */
  public CoreUIViewModelModule_ProvideContributionPercentInputDialogViewModelFactory() {
  }

  public static CoreUIViewModelModule_ProvideContributionPercentInputDialogViewModelFactory create() {
    return new CoreUIViewModelModule_ProvideContributionPercentInputDialogViewModelFactory();
  }

  public static ContributionPercentageInputDialogViewModel provideContributionPercentInputDialogViewModel() {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideContributionPercentInputDialogViewModel());
  }

  @Override
  public ContributionPercentageInputDialogViewModel get() {
    // Each call reaches the module again; no instance is kept here.
    return provideContributionPercentInputDialogViewModel();
  }
}
