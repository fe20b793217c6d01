/*
 * Binds the popup_account_lock layout to typed fields under a ConstraintLayout root: an OK
 * ButtonPrimary, an image, a contact ButtonSecondary, and title and message text views. inflate
 * loads the layout and then routes through bind, so a view made either way is checked the same
 * way. bind finds each view by ID in declared order and returns the holder only once all five are
 * present.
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

public final class PopupAccountLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnAccountLockOk;

  @NonNull
  public final ImageView ivAccountLock;

  /**
   * Typed ButtonSecondary, unlike the TextView fields. bind stores the lookup into a
   * ButtonSecondary local, so the view with this ID must be one, or a ClassCastException is
   * thrown.
   */
  @NonNull
  public final ButtonSecondary tvAccountLockContactUs;

  @NonNull
  public final TextView tvAccountLockMessage;

  @NonNull
  public final TextView tvAccountLockTitle;

  private PopupAccountLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnAccountLockOk, @NonNull ImageView ivAccountLock,
      @NonNull ButtonSecondary tvAccountLockContactUs, @NonNull TextView tvAccountLockMessage,
      @NonNull TextView tvAccountLockTitle) {
    this.rootView = rootView;
    this.btnAccountLockOk = btnAccountLockOk;
    this.ivAccountLock = ivAccountLock;
    this.tvAccountLockContactUs = tvAccountLockContactUs;
    this.tvAccountLockMessage = tvAccountLockMessage;
    this.tvAccountLockTitle = tvAccountLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAccountLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAccountLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container, while the
    // decision to attach is made by the lines below.
    View root = inflater.inflate(R.layout.popup_account_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAccountLockBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to that view's ID. For example, if ivAccountLock
    // is absent, the check before it has passed and the exception names ivAccountLock's resource.
    missingId: {
      id = R.id.btnAccountLockOk;
      ButtonPrimary btnAccountLockOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountLockOk == null) {
        break missingId;
      }

      id = R.id.ivAccountLock;
      ImageView ivAccountLock = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountLock == null) {
        break missingId;
      }

      id = R.id.tvAccountLockContactUs;
      ButtonSecondary tvAccountLockContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLockContactUs == null) {
        break missingId;
      }

      id = R.id.tvAccountLockMessage;
      TextView tvAccountLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLockMessage == null) {
        break missingId;
      }

      id = R.id.tvAccountLockTitle;
      TextView tvAccountLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLockTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A wrong root type
      // therefore shows up as ClassCastException rather than as the missing-ID message.
      return new PopupAccountLockBinding((ConstraintLayout) rootView, btnAccountLockOk, ivAccountLock,
          tvAccountLockContactUs, tvAccountLockMessage, tvAccountLockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
