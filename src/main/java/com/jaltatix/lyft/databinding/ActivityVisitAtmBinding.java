/*
 * Gives typed access to the views of the activity_visit_atm layout, a LinearLayout root holding
 * three included settings rows and an included toolbar. Either inflate overload creates the view
 * tree and hands it to bind. bind looks up each required child by ID and wraps each included
 * layout in its own binding. It builds the instance only when all four are found; a missing child
 * ends the lookup early and raises an exception naming that resource.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ActivityVisitAtmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemProfileSettingsBinding atmFinder;

  @NonNull
  public final ItemProfileSettingsBinding cardLessWithdrawal;

  @NonNull
  public final ItemProfileSettingsBinding cashDeposit;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  private ActivityVisitAtmBinding(@NonNull LinearLayout rootView,
      @NonNull ItemProfileSettingsBinding atmFinder,
      @NonNull ItemProfileSettingsBinding cardLessWithdrawal,
      @NonNull ItemProfileSettingsBinding cashDeposit, @NonNull LayoutToolBarBinding toolbar) {
    this.rootView = rootView;
    this.atmFinder = atmFinder;
    this.cardLessWithdrawal = cardLessWithdrawal;
    this.cashDeposit = cashDeposit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitAtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitAtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while attachment is
    // done separately below; when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_visit_atm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitAtmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup so that, after a break out of the labeled block,
      // id names the child that was missing; the lookup order therefore decides which absence is
      // reported first.
      id = R.id.atmFinder;
      View atmFinder = ViewBindings.findChildViewById(rootView, id);
      if (atmFinder == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_atmFinder = ItemProfileSettingsBinding.bind(atmFinder);

      id = R.id.cardLessWithdrawal;
      View cardLessWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (cardLessWithdrawal == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_cardLessWithdrawal = ItemProfileSettingsBinding.bind(cardLessWithdrawal);

      id = R.id.cashDeposit;
      View cashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cashDeposit == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_cashDeposit = ItemProfileSettingsBinding.bind(cashDeposit);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityVisitAtmBinding((LinearLayout) rootView, binding_atmFinder,
          binding_cardLessWithdrawal, binding_cashDeposit, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
