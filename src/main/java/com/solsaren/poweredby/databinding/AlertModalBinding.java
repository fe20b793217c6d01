/*
 * Gives typed access to the alert modal's container, icon, title, message and action-button views
 * under a FrameLayout root. Either inflate overload creates the tree and hands its root to bind.
 * bind looks up each of the five children in turn and builds the binding only when all are
 * present.
 */
package com.solsaren.poweredby.databinding;

import com.solsaren.poweredby.ui.common.ActionButtonsView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for alert_modal (DoshAlertModalFragment).
 */
public final class AlertModalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final ActionButtonsView actionButtons;

  private AlertModalBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView message,
      @NonNull ActionButtonsView actionButtons) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.actionButtons = actionButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertModalBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup: the first null result breaks out of the labelled block, and the
    // code after it turns that id into its resource name for the exception message.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.actionButtons;
      ActionButtonsView actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a FrameLayout for the cast to
      // hold.
      return new AlertModalBinding((FrameLayout) rootView, container, icon, title, message,
          actionButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
