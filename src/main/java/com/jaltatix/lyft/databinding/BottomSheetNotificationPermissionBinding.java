/*
 * Binds the notification permission bottom sheet, giving typed access to its primary and skip
 * buttons. bind looks up the primary button first and then the skip button, and builds the binding
 * only when both exist. Otherwise the id of the first absent button is named in a
 * NullPointerException.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class BottomSheetNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnPrimary;

  @NonNull
  public final ButtonSecondary btnSkip;

  private BottomSheetNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnPrimary, @NonNull ButtonSecondary btnSkip) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so the layout root is
    // returned, and attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // If btnPrimary is missing, btnSkip is never searched, so the message names btnPrimary even
    // when both are absent.
    missingId: {
      id = R.id.btnPrimary;
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      ButtonSecondary btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetNotificationPermissionBinding((ConstraintLayout) rootView, btnPrimary,
          btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
