/*
 * Binds the add-money layout: a LinearLayout root holding four rows, each bound through
 * ItemProfileSettingsBinding, plus a toolbar bound through LayoutToolBarBinding. inflate produces
 * the tree and forwards its root to bind. bind finds the rows by id in the order ATM cash deposit,
 * bank transfer, cash deposit, direct deposit, then the toolbar, wrapping each one as soon as it
 * is found. An absent id aborts before construction and is reported by its resource name.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ActivityAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemProfileSettingsBinding atmCashDeposit;

  @NonNull
  public final ItemProfileSettingsBinding bankTransfer;

  @NonNull
  public final ItemProfileSettingsBinding cashDeposit;

  @NonNull
  public final ItemProfileSettingsBinding directDeposit;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  private ActivityAddMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull ItemProfileSettingsBinding atmCashDeposit,
      @NonNull ItemProfileSettingsBinding bankTransfer,
      @NonNull ItemProfileSettingsBinding cashDeposit,
      @NonNull ItemProfileSettingsBinding directDeposit, @NonNull LayoutToolBarBinding toolbar) {
    this.rootView = rootView;
    this.atmCashDeposit = atmCashDeposit;
    this.bankTransfer = bankTransfer;
    this.cashDeposit = cashDeposit;
    this.directDeposit = directDeposit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself is returned for bind. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atmCashDeposit;
      // All four rows share one binding type, so each is looked up under its own id and wrapped
      // separately. Each wrap happens before the next lookup, so earlier nested bind calls have
      // already run even if a later id turns out to be missing.
      View atmCashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (atmCashDeposit == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_atmCashDeposit = ItemProfileSettingsBinding.bind(atmCashDeposit);

      id = R.id.bankTransfer;
      View bankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (bankTransfer == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_bankTransfer = ItemProfileSettingsBinding.bind(bankTransfer);

      id = R.id.cashDeposit;
      View cashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cashDeposit == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_cashDeposit = ItemProfileSettingsBinding.bind(cashDeposit);

      id = R.id.directDeposit;
      View directDeposit = ViewBindings.findChildViewById(rootView, id);
      if (directDeposit == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_directDeposit = ItemProfileSettingsBinding.bind(directDeposit);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      // The cast requires the root to be a LinearLayout. The fields are assigned only here, after
      // all five lookups have succeeded.
      return new ActivityAddMoneyBinding((LinearLayout) rootView, binding_atmCashDeposit,
          binding_bankTransfer, binding_cashDeposit, binding_directDeposit, binding_toolbar);
    }
    // id still holds the lookup that failed. For example, it is R.id.directDeposit when the first
    // three rows exist but directDeposit does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
