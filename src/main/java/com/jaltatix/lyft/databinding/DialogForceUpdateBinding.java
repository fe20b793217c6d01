/*
 * Binds the dialog_force_update layout's LinearLayout root and its four required children to typed
 * fields. inflate creates the tree and passes it to bind. bind finds each child by id and throws
 * on the first one it cannot find, so callers get either a complete binding or an exception.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogForceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only button in this binding; the layout provides no cancel or second action view.
   */
  @NonNull
  public final ButtonPrimary dialogButtonPrimary;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView forceUpdateImageview;

  private DialogForceUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonPrimary dialogButtonPrimary, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull ImageView forceUpdateImageview) {
    this.rootView = rootView;
    this.dialogButtonPrimary = dialogButtonPrimary;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.forceUpdateImageview = forceUpdateImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's root; the parent, if given,
    // only provides LayoutParams, and attaching is done by hand.
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming it. For example, if
    // force_update_imageview alone is missing, three lookups pass and that id is reported.
    missingId: {
      id = R.id.dialog_button_primary;
      ButtonPrimary dialogButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonPrimary == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.force_update_imageview;
      ImageView forceUpdateImageview = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateImageview == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogForceUpdateBinding((LinearLayout) rootView, dialogButtonPrimary,
          dialogMessage, dialogTitle, forceUpdateImageview);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
