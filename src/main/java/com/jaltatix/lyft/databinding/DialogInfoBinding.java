/*
 * Binds R.layout.dialog_info to typed fields for its primary button and its message text. The
 * inflate overloads create the tree and delegate to bind. bind looks up both views, throws if
 * either is absent, and casts the root to ConstraintLayout when it builds the instance.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary dialogInfoButtonPrimary;

  @NonNull
  public final TextView dialogInfoMessage;

  private DialogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary dialogInfoButtonPrimary, @NonNull TextView dialogInfoMessage) {
    this.rootView = rootView;
    this.dialogInfoButtonPrimary = dialogInfoButtonPrimary;
    this.dialogInfoMessage = dialogInfoMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.dialog_info_button_primary;
      ButtonPrimary dialogInfoButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoButtonPrimary == null) {
        break missingId;
      }

      id = R.id.dialog_info_message;
      TextView dialogInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfoMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after both children were found.
      return new DialogInfoBinding((ConstraintLayout) rootView, dialogInfoButtonPrimary,
          dialogInfoMessage);
    }
    // For example, with the button present and the message missing, id holds
    // R.id.dialog_info_message, and the resource name of that id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
