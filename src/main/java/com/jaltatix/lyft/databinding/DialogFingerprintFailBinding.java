/*
 * Binds the dialog_fingerprint_fail layout: a LinearLayout root holding two buttons and two
 * TextViews. The inflate overloads create the tree and pass its root to bind. bind finds the four
 * children by id, in the order below, and returns a binding only when all are present, otherwise
 * throws naming the missing one.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.core.widgets.ButtonSecondarySmall;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogFingerprintFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ButtonSecondarySmall from the core widgets package, while the settings button is
   * ButtonPrimary from the lyft package; each id must hold a view of its declared class.
   */
  @NonNull
  public final ButtonSecondarySmall dialogFingerprintFailBtn;

  @NonNull
  public final ButtonPrimary dialogFingerprintFailBtnSettings;

  @NonNull
  public final TextView dialogFingerprintFailMsg;

  @NonNull
  public final TextView dialogFingerprintFailMsgTitle;

  private DialogFingerprintFailBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonSecondarySmall dialogFingerprintFailBtn,
      @NonNull ButtonPrimary dialogFingerprintFailBtnSettings,
      @NonNull TextView dialogFingerprintFailMsg, @NonNull TextView dialogFingerprintFailMsgTitle) {
    this.rootView = rootView;
    this.dialogFingerprintFailBtn = dialogFingerprintFailBtn;
    this.dialogFingerprintFailBtnSettings = dialogFingerprintFailBtnSettings;
    this.dialogFingerprintFailMsg = dialogFingerprintFailMsg;
    this.dialogFingerprintFailMsgTitle = dialogFingerprintFailMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the view is not attached, and its root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind is always given this layout's root; attaching, if
    // requested, is the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_fingerprint_fail, parent, false);
    // With attachToParent true, parent must be non-null, or this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintFailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block straight to the throw. Because id was set
    // just before that lookup, it names the missing view.
    missingId: {
      id = R.id.dialog_fingerprint_fail_btn;
      ButtonSecondarySmall dialogFingerprintFailBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintFailBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fingerprint_fail_btn_settings;
      ButtonPrimary dialogFingerprintFailBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintFailBtnSettings == null) {
        break missingId;
      }

      id = R.id.dialog_fingerprint_fail_msg;
      TextView dialogFingerprintFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintFailMsg == null) {
        break missingId;
      }

      id = R.id.dialog_fingerprint_fail_msg_title;
      TextView dialogFingerprintFailMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFingerprintFailMsgTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new DialogFingerprintFailBinding((LinearLayout) rootView, dialogFingerprintFailBtn,
          dialogFingerprintFailBtnSettings, dialogFingerprintFailMsg, dialogFingerprintFailMsgTitle);
    }
    // Reports the missing id by its resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
