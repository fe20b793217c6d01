/*
 * Sets the viewVirtualCardViewModel field of a ViewVirtualCardActivity from a provider fixed at
 * construction. The Object overload casts its argument and delegates to the typed overload. That
 * overload asks the provider once and passes the result to the static setter, which callers can
 * also use directly with a ready view model.
 */
package com.jaltatix.lyft.ui.card.virtual_card;

import com.jaltatix.core.viewmodel.card.ViewVirtualCardViewModel;

public final class ViewVirtualCardActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewVirtualCardViewModelProvider;

  public ViewVirtualCardActivity_MembersInjector(
      javax.inject.Provider viewVirtualCardViewModelProvider) {
    this.viewVirtualCardViewModelProvider = viewVirtualCardViewModelProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewVirtualCardViewModelProvider) {
    return new ViewVirtualCardActivity_MembersInjector(viewVirtualCardViewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a ViewVirtualCardActivity throws ClassCastException before the
    // provider is asked.
    injectMembers((ViewVirtualCardActivity) instance);
  }

  public void injectMembers(ViewVirtualCardActivity instance) {
    injectViewVirtualCardViewModel(instance, (ViewVirtualCardViewModel) viewVirtualCardViewModelProvider.get());
  }

  public static void injectViewVirtualCardViewModel(ViewVirtualCardActivity instance,
      ViewVirtualCardViewModel viewVirtualCardViewModel) {
    instance.viewVirtualCardViewModel = viewVirtualCardViewModel;
  }
}
