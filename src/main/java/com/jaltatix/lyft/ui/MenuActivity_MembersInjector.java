/*
 * Places a MenuViewModel into the viewModel field of a MenuActivity. injectMembers resolves one
 * view model from the provider captured at construction and passes the assignment to the static
 * injectViewModel. That method performs no checks and overwrites any value already in the field.
 */
package com.jaltatix.lyft.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.dashboard.MenuViewModel;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<MenuViewModel> viewModelProvider;

  public MenuActivity_MembersInjector(Provider<MenuViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MenuActivity> create(Provider<MenuViewModel> viewModelProvider) {
    return new MenuActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MenuActivity instance, MenuViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
