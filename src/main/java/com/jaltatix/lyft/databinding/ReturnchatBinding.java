/*
 * Binds the returnchat layout. inflate loads it and bind finds a single ButtonPrimary under a
 * ConstraintLayout root. The holder keeps the root and the button for the caller to wire up.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ReturnchatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnReturn;

  private ReturnchatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnReturn) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent's layout params but is not attached here. addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.returnchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnchatBinding bind(@NonNull View rootView) {
    int id;
    // If btn_return is absent, the break leaves id on it. getResourceName then turns that ID into
    // the package:id/name string used in the message.
    missingId: {
      id = R.id.btn_return;
      ButtonPrimary btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ReturnchatBinding((ConstraintLayout) rootView, btnReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
