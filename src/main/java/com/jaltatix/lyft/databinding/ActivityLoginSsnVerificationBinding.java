/*
 * Holds typed references to the views of a numeric-entry layout: a pin view, a label text and a
 * toolbar wrapped in its own binding. inflate creates the view tree and hands the root to bind,
 * which must find all three children before the private constructor runs. Any missing child makes
 * bind throw, so a returned instance never has null fields. The root must be a ConstraintLayout.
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

import com.goodiebag.pinview.Pinview;
import com.jaltatix.lyft.R;

public final class ActivityLoginSsnVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Pinview loginSsnNumberView;

  @NonNull
  public final LayoutToolBarBinding toolbarLoginSsnVerification;

  @NonNull
  public final TextView tvLoginSsn;

  private ActivityLoginSsnVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Pinview loginSsnNumberView, @NonNull LayoutToolBarBinding toolbarLoginSsnVerification,
      @NonNull TextView tvLoginSsn) {
    this.rootView = rootView;
    this.loginSsnNumberView = loginSsnNumberView;
    this.toolbarLoginSsnVerification = toolbarLoginSsnVerification;
    this.tvLoginSsn = tvLoginSsn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSsnVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSsnVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root that bind needs; an explicit addView
    // follows when requested.
    View root = inflater.inflate(R.layout.activity_login_ssn_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSsnVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.login_ssn_number_view;
      Pinview loginSsnNumberView = ViewBindings.findChildViewById(rootView, id);
      if (loginSsnNumberView == null) {
        break missingId;
      }

      id = R.id.toolbar_login_ssn_verification;
      View toolbarLoginSsnVerification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoginSsnVerification == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutToolBarBinding.bind, so the toolbar's inner views are
      // resolved there.
      LayoutToolBarBinding binding_toolbarLoginSsnVerification = LayoutToolBarBinding.bind(toolbarLoginSsnVerification);

      id = R.id.tv_login_ssn;
      TextView tvLoginSsn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSsn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityLoginSsnVerificationBinding((ConstraintLayout) rootView, loginSsnNumberView,
          binding_toolbarLoginSsnVerification, tvLoginSsn);
    }
    // id is the first missing one; for example, a missing tv_login_ssn with the other two present
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
