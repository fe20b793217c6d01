/*
 * Binds layout_dialog_service_down, exposing ivWarning, viewMessage, viewPrimaryButton and
 * viewSecondaryButton from a ConstraintLayout root. Construction always runs through bind, called
 * directly or from an inflate overload. bind yields either an instance with all four references
 * set or a NullPointerException that names the missing id.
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

public final class LayoutDialogServiceDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView viewMessage;

  /**
   * Typed as the app's ButtonPrimary, so the layout must declare that class for this id. The
   * generic lookup result is cast on assignment in bind, and any other widget class fails there
   * with ClassCastException.
   */
  @NonNull
  public final ButtonPrimary viewPrimaryButton;

  /**
   * Declared as a plain TextView, so only TextView methods are available on it without a further
   * cast.
   */
  @NonNull
  public final TextView viewSecondaryButton;

  private LayoutDialogServiceDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWarning, @NonNull TextView viewMessage,
      @NonNull ButtonPrimary viewPrimaryButton, @NonNull TextView viewSecondaryButton) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.viewMessage = viewMessage;
    this.viewPrimaryButton = viewPrimaryButton;
    this.viewSecondaryButton = viewSecondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogServiceDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogServiceDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. When attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_dialog_service_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogServiceDownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. The first null result breaks out with id still set to that
    // view's id.
    missingId: {
      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      TextView viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.viewPrimaryButton;
      ButtonPrimary viewPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPrimaryButton == null) {
        break missingId;
      }

      id = R.id.viewSecondaryButton;
      TextView viewSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondaryButton == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails late, with ClassCastException.
      return new LayoutDialogServiceDownBinding((ConstraintLayout) rootView, ivWarning, viewMessage,
          viewPrimaryButton, viewSecondaryButton);
    }
    // getResourceName converts the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
