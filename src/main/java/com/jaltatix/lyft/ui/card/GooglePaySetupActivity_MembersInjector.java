/*
 * Provides GooglePaySetupActivity with a GooglePaySetupViewModel. The constructor keeps the
 * provider. injectMembers pulls one instance from it on each call and hands it to injectViewModel,
 * which writes it into the activity's viewModel field.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.GooglePaySetupViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GooglePaySetupActivity_MembersInjector implements MembersInjector<GooglePaySetupActivity> {
  private final Provider<GooglePaySetupViewModel> viewModelProvider;

  public GooglePaySetupActivity_MembersInjector(Provider<GooglePaySetupViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GooglePaySetupActivity> create(Provider<GooglePaySetupViewModel> viewModelProvider) {
    return new GooglePaySetupActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GooglePaySetupActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(GooglePaySetupActivity instance, GooglePaySetupViewModel viewModel) {
    // This overwrites whatever the field held before, and a null argument is stored unchanged.
    instance.viewModel = viewModel;
  }
}
