/*
 * Sets ViewCardShippingDetailsActivity's viewCardShippingDetailsViewModel, the lateinit property
 * the activity reads in onCreate, from a stored Provider. injectMembers takes one instance per
 * call and passes it to injectViewCardShippingDetailsViewModel, which assigns the property's
 * backing field directly.
 */
package com.jaltatix.lyft.ui.card;

import com.jaltatix.core.viewmodel.card.ViewCardShippingDetailsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewCardShippingDetailsActivity_MembersInjector implements MembersInjector<ViewCardShippingDetailsActivity> {
  private final Provider<ViewCardShippingDetailsViewModel> viewCardShippingDetailsViewModelProvider;

  public ViewCardShippingDetailsActivity_MembersInjector(Provider<ViewCardShippingDetailsViewModel> viewCardShippingDetailsViewModelProvider) {
    this.viewCardShippingDetailsViewModelProvider = viewCardShippingDetailsViewModelProvider;
  }

  public static MembersInjector<ViewCardShippingDetailsActivity> create(Provider<ViewCardShippingDetailsViewModel> viewCardShippingDetailsViewModelProvider) {
    return new ViewCardShippingDetailsActivity_MembersInjector(viewCardShippingDetailsViewModelProvider);
  }

  @Override
  public void injectMembers(ViewCardShippingDetailsActivity instance) {
    injectViewCardShippingDetailsViewModel(instance, viewCardShippingDetailsViewModelProvider.get());
  }

  public static void injectViewCardShippingDetailsViewModel(ViewCardShippingDetailsActivity instance, ViewCardShippingDetailsViewModel viewCardShippingDetailsViewModel) {
    // The Kotlin property is public, so its backing field is reachable from Java here. Until
    // something assigns it, reading the lateinit property throws
    // UninitializedPropertyAccessException.
    instance.viewCardShippingDetailsViewModel = viewCardShippingDetailsViewModel;
  }
}
