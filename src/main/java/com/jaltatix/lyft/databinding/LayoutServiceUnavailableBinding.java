/*
 * Wraps the service-unavailable layout's ConstraintLayout root, one ImageView and two TextViews in
 * a single object, so callers use typed fields instead of looking views up themselves. Either
 * inflate overload inflates the layout and hands the root to bind. bind can also be called
 * directly on an already inflated view. It looks up the three children by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. Every field is final
 * and is set once in the private constructor.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class LayoutServiceUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconServiceUnavailable;

  @NonNull
  public final TextView serviceUnavailable;

  @NonNull
  public final TextView serviceUnavailableSubtext;

  private LayoutServiceUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconServiceUnavailable, @NonNull TextView serviceUnavailable,
      @NonNull TextView serviceUnavailableSubtext) {
    this.rootView = rootView;
    this.iconServiceUnavailable = iconServiceUnavailable;
    this.serviceUnavailable = serviceUnavailable;
    this.serviceUnavailableSubtext = serviceUnavailableSubtext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and gets no layout params from a parent,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params
    // against parent while leaving attachment to the next step. A true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_service_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceUnavailableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_service_unavailable;
      ImageView iconServiceUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (iconServiceUnavailable == null) {
        break missingId;
      }

      id = R.id.service_unavailable;
      TextView serviceUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (serviceUnavailable == null) {
        break missingId;
      }

      id = R.id.service_unavailable_subtext;
      TextView serviceUnavailableSubtext = ViewBindings.findChildViewById(rootView, id);
      if (serviceUnavailableSubtext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutServiceUnavailableBinding((ConstraintLayout) rootView, iconServiceUnavailable,
          serviceUnavailable, serviceUnavailableSubtext);
    }
    // Reached only through a break, so id holds the first missing id, e.g. "Missing required view
    // with ID: com.jaltatix.lyft:id/service_unavailable".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
