/*
 * Binds the dialog_fingerprint_check layout's ConstraintLayout root and six required children to
 * typed fields. Both inflate overloads end in bind, which looks up each child by id in declaration
 * order, stops at the first absence, and throws with that id's resource name. When bind returns
 * normally, every field refers to a view inside the given root.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class DialogFingerprintCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the cancel name, this field is typed ButtonPrimary; the layout must declare that class
   * at this id.
   */
  @NonNull
  public final ButtonPrimary dialogFingerprintCheckBtnCancel;

  /**
   * A second cancel control, typed ButtonSecondary from the lyft widgets package; it is required
   * just like the primary one.
   */
  @NonNull
  public final ButtonSecondary dialogFingerprintCheckBtnCancelSecondary;

  /**
   * Looked up after both cancel buttons; if either of those is missing, this lookup never runs.
   */
  @NonNull
  public final ButtonPrimary dialogFingerprintCheckBtnEnterPassword;

  @NonNull
  public final ImageView dialogFingerprintCheckImage;

  @NonNull
  public final TextView dialogFingerprintCheckPrompt1;

  @NonNull
  public final TextView dialogFingerprintCheckPrompt2;

  private DialogFingerprintCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary dialogFingerprintCheckBtnCancel,
      @NonNull ButtonSecondary dialogFingerprintCheckBtnCancelSecondary,
      @NonNull ButtonPrimary dialogFingerprintCheckBtnEnterPassword,
      @NonNull ImageView dialogFingerprintCheckImage, @NonNull TextView dialogFingerprintCheckPrompt1,
      @NonNull TextView dialogFingerprintCheckPrompt2) {
    this.rootView = rootView;
    this.dialogFingerprintCheckBtnCancel = dialogFingerprintCheckBtnCancel;
    this.dialogFingerprintCheckBtnCancelSecondary = dialogFingerprintCheckBtnCancelSecondary;
    this.dialogFingerprintCheckBtnEnterPassword = dialogFingerprintCheckBtnEnterPassword;
    this.dialogFingerprintCheckImage = dialogFingerprintCheckImage;
    this.dialogFingerprintCheckPrompt1 = dialogFingerprintCheckPrompt1;
    this.dialogFingerprintCheckPrompt2 = dialogFingerprintCheckPrompt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not resolved into
    // LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so inflate returns this layout's root and bind gets the
    // right view; the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_fingerprint_check, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, id still
    // names that view for the message below.
    missingId: {
      id = R.id.dialog_fingerprint_check_btn_cancel;
      ButtonPrimary dialogFingerprintCheckBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintCheckBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_fingerprint_check_btn_cancel_secondary;
      // Same lookup as the others, only wrapped across two lines; a null here breaks out with id
      // set to the cancel_secondary id.
      ButtonSecondary dialogFingerprintCheckBtnCancelSecondary =
          ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintCheckBtnCancelSecondary == null) {
        break missingId;
      }

      id = R.id.dialog_fingerprint_check_btn_enter_password;
      ButtonPrimary dialogFingerprintCheckBtnEnterPassword =
          ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintCheckBtnEnterPassword == null) {
        break missingId;
      }

      id = R.id.dialog_fingerprint_check_image;
      ImageView dialogFingerprintCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintCheckImage == null) {
        break missingId;
      }

      id = R.id.dialog_fingerprint_check_prompt_1;
      TextView dialogFingerprintCheckPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintCheckPrompt1 == null) {
        break missingId;
      }

      id = R.id.dialog_fingerprint_check_prompt_2;
      TextView dialogFingerprintCheckPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintCheckPrompt2 == null) {
        break missingId;
      }

      // The cast requires the root of dialog_fingerprint_check to be a ConstraintLayout, or it
      // throws ClassCastException.
      return new DialogFingerprintCheckBinding((ConstraintLayout) rootView,
          dialogFingerprintCheckBtnCancel, dialogFingerprintCheckBtnCancelSecondary,
          dialogFingerprintCheckBtnEnterPassword, dialogFingerprintCheckImage,
          dialogFingerprintCheckPrompt1, dialogFingerprintCheckPrompt2);
    }
    // getResourceName turns the int id of the first missing view into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
