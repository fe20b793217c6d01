/*
 * Sets the viewModel field of a WebViewActivity to a WebViewModel. Each injectMembers call asks
 * the provider stored at construction for one instance and passes it to the static
 * injectViewModel. That method assigns the field with no checks and replaces whatever was there
 * before.
 */
package com.jaltatix.lyft.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.viewmodel.rewards.WebViewModel;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewModel> viewModelProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewModel> viewModelProvider) {
    return new WebViewActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WebViewActivity instance, WebViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
