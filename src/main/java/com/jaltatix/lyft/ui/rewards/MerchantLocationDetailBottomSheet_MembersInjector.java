/*
 * Provides a MerchantLocationDetailBottomSheet with an UpsideViewModel through its upsideViewModel
 * field. The injector holds one provider, and on every call injectMembers asks it for a value and
 * assigns it by way of injectUpsideViewModel. Callers may also use that static setter alone.
 */
package com.jaltatix.lyft.ui.rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jaltatix.core.viewmodel.upside.UpsideViewModel;

public final class MerchantLocationDetailBottomSheet_MembersInjector implements MembersInjector<MerchantLocationDetailBottomSheet> {
  private final Provider<UpsideViewModel> upsideViewModelProvider;

  public MerchantLocationDetailBottomSheet_MembersInjector(
      Provider<UpsideViewModel> upsideViewModelProvider) {
    this.upsideViewModelProvider = upsideViewModelProvider;
  }

  public static MembersInjector<MerchantLocationDetailBottomSheet> create(
      Provider<UpsideViewModel> upsideViewModelProvider) {
    return new MerchantLocationDetailBottomSheet_MembersInjector(upsideViewModelProvider);
  }

  @Override
  public void injectMembers(MerchantLocationDetailBottomSheet instance) {
    // Each call fetches anew from the provider, so injecting the same sheet again replaces the
    // field.
    injectUpsideViewModel(instance, upsideViewModelProvider.get());
  }

  public static void injectUpsideViewModel(MerchantLocationDetailBottomSheet instance,
      UpsideViewModel upsideViewModel) {
    instance.upsideViewModel = upsideViewModel;
  }
}
