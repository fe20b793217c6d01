/*
 * Binds the dialog_push_notifications layout, a ConstraintLayout holding two buttons, two text
 * views and an image, to typed fields. Inflating through either inflate method and passing a ready
 * root to bind both end in bind. bind finds each child by id in a fixed order and builds the
 * object only when none is missing; otherwise it throws, naming the first id that failed.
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
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class DialogPushNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary dialogPushNotifBtnActivate;

  @NonNull
  public final ButtonSecondary dialogPushNotifBtnNotNow;

  @NonNull
  public final TextView dialogPushNotifMessage;

  @NonNull
  public final TextView dialogPushNotifSubtitle;

  @NonNull
  public final ImageView view2facFailPlaceholder;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private DialogPushNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary dialogPushNotifBtnActivate,
      @NonNull ButtonSecondary dialogPushNotifBtnNotNow, @NonNull TextView dialogPushNotifMessage,
      @NonNull TextView dialogPushNotifSubtitle, @NonNull ImageView view2facFailPlaceholder) {
    this.rootView = rootView;
    this.dialogPushNotifBtnActivate = dialogPushNotifBtnActivate;
    this.dialogPushNotifBtnNotNow = dialogPushNotifBtnNotNow;
    this.dialogPushNotifMessage = dialogPushNotifMessage;
    this.dialogPushNotifSubtitle = dialogPushNotifSubtitle;
    this.view2facFailPlaceholder = view2facFailPlaceholder;
  }

  /**
   * Narrows the ViewBinding root type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then lacks layout parameters
   * derived from a parent.
   */
  @NonNull
  public static DialogPushNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root. The optional attach
    // on the next lines calls addView on parent and so needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Order matters only for reporting. If both the subtitle and the image are absent, the break
    // at the subtitle runs first, so id names dialog_push_notif_subtitle and the image is never
    // searched.
    missingId: {
      id = R.id.dialog_push_notif_btn_activate;
      ButtonPrimary dialogPushNotifBtnActivate = ViewBindings.findChildViewById(rootView, id);
      if (dialogPushNotifBtnActivate == null) {
        break missingId;
      }

      id = R.id.dialog_push_notif_btn_not_now;
      ButtonSecondary dialogPushNotifBtnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (dialogPushNotifBtnNotNow == null) {
        break missingId;
      }

      id = R.id.dialog_push_notif_message;
      TextView dialogPushNotifMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPushNotifMessage == null) {
        break missingId;
      }

      id = R.id.dialog_push_notif_subtitle;
      TextView dialogPushNotifSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPushNotifSubtitle == null) {
        break missingId;
      }

      id = R.id.view_2fac_fail_placeholder;
      ImageView view2facFailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (view2facFailPlaceholder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogPushNotificationsBinding((ConstraintLayout) rootView,
          dialogPushNotifBtnActivate, dialogPushNotifBtnNotNow, dialogPushNotifMessage,
          dialogPushNotifSubtitle, view2facFailPlaceholder);
    }
    // id still holds the id whose lookup returned null, so the message names that view in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
