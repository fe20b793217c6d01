/*
 * Binds dashboard_set_up_savings_account: inflate creates the tree and bind resolves a button and
 * two text views beneath the ConstraintLayout root, throwing with the resource name of the first
 * absent id. Unlike the other fields, cvSetupAccount is not looked up; bind stores the root itself
 * there.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.core.widgets.ButtonPrimary;
import com.jaltatix.lyft.R;

public final class DashboardSetUpSavingsAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ButtonPrimary comes from com.jaltatix.core.widgets, not the lyft widgets package that the
   * other bindings in this package import.
   */
  @NonNull
  public final ButtonPrimary btnSetupAccount;

  /**
   * Same object as getRoot(); it is set from the root in bind, so it can never be the view
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout cvSetupAccount;

  @NonNull
  public final TextView savingsTitle;

  @NonNull
  public final TextView tvSavingsCardTitle;

  private DashboardSetUpSavingsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnSetupAccount, @NonNull ConstraintLayout cvSetupAccount,
      @NonNull TextView savingsTitle, @NonNull TextView tvSavingsCardTitle) {
    this.rootView = rootView;
    this.btnSetupAccount = btnSetupAccount;
    this.cvSetupAccount = cvSetupAccount;
    this.savingsTitle = savingsTitle;
    this.tvSavingsCardTitle = tvSavingsCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSetUpSavingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSetUpSavingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; bind below always receives this new root, whether or not it is
    // then added to parent.
    View root = inflater.inflate(R.layout.dashboard_set_up_savings_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSetUpSavingsAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_setup_account;
      ButtonPrimary btnSetupAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupAccount == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the given view, so the root cannot be
      // found that way and is cast and reused instead; a root that is not a ConstraintLayout
      // therefore fails here, before the text views are checked.
      ConstraintLayout cvSetupAccount = (ConstraintLayout) rootView;

      id = R.id.savingsTitle;
      TextView savingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (savingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_savings_card_title;
      TextView tvSavingsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsCardTitle == null) {
        break missingId;
      }

      return new DashboardSetUpSavingsAccountBinding((ConstraintLayout) rootView, btnSetupAccount,
          cvSetupAccount, savingsTitle, tvSavingsCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
