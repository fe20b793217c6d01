/*
 * Holds typed references to one inflated layout: a root ConstraintLayout, an image view, two text
 * views and a ButtonPrimary. Callers either inflate the layout through inflate, which always ends
 * in bind, or hand an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and calls the private constructor only once all four are found. Otherwise it throws
 * a NullPointerException naming the first id that was not found.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityBalanceProtectionEnrollmenSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balanceProtectionEnrollmentSuccessIv;

  @NonNull
  public final TextView balanceProtectionEnrollmentSuccessSubtitleTv;

  @NonNull
  public final TextView balanceProtectionEnrollmentSuccessTitleTv;

  @NonNull
  public final ButtonPrimary goToDashboardBtn;

  private ActivityBalanceProtectionEnrollmenSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balanceProtectionEnrollmentSuccessIv,
      @NonNull TextView balanceProtectionEnrollmentSuccessSubtitleTv,
      @NonNull TextView balanceProtectionEnrollmentSuccessTitleTv,
      @NonNull ButtonPrimary goToDashboardBtn) {
    this.rootView = rootView;
    this.balanceProtectionEnrollmentSuccessIv = balanceProtectionEnrollmentSuccessIv;
    this.balanceProtectionEnrollmentSuccessSubtitleTv = balanceProtectionEnrollmentSuccessSubtitleTv;
    this.balanceProtectionEnrollmentSuccessTitleTv = balanceProtectionEnrollmentSuccessTitleTv;
    this.goToDashboardBtn = goToDashboardBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceProtectionEnrollmenSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceProtectionEnrollmenSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attachToRoot false, so the parent only supplies
    // layout params for the root, and attaching is left to the next step. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_balance_protection_enrollmen_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceProtectionEnrollmenSuccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block and skips the return, so control reaches the
    // throw below with id still holding the view that was not found. Lookup order decides which id
    // is reported: if both the title and the button are missing, the title's id is named because
    // it is checked first.
    missingId: {
      id = R.id.balanceProtectionEnrollmentSuccessIv;
      ImageView balanceProtectionEnrollmentSuccessIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionEnrollmentSuccessIv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionEnrollmentSuccessSubtitleTv;
      TextView balanceProtectionEnrollmentSuccessSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionEnrollmentSuccessSubtitleTv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionEnrollmentSuccessTitleTv;
      TextView balanceProtectionEnrollmentSuccessTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionEnrollmentSuccessTitleTv == null) {
        break missingId;
      }

      id = R.id.goToDashboardBtn;
      ButtonPrimary goToDashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboardBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityBalanceProtectionEnrollmenSuccessBinding((ConstraintLayout) rootView,
          balanceProtectionEnrollmentSuccessIv, balanceProtectionEnrollmentSuccessSubtitleTv,
          balanceProtectionEnrollmentSuccessTitleTv, goToDashboardBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
