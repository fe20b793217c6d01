/*
 * Holds typed references to the views of a layout offering two contact choices, email and text,
 * each with a radio button, a container and a label, plus a body text, a title, a next button and
 * a toolbar. inflate produces the view tree and bind resolves each child by id. bind wraps the
 * toolbar in a LayoutToolBarBinding and passes everything to the private constructor only when all
 * lookups succeed; otherwise it throws with the name of the first missing id. The two radio
 * buttons are stored as separate fields, and this class adds no logic tying their checked states
 * together. The root must be a ConstraintLayout.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityLoginVerificationSelectionBinding implements ViewBinding {
  /**
   * getRoot returns this; callers hand it to setContentView or add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnNextLoginVerificationSelectionMethod;

  @NonNull
  public final TextView emailMeAt;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutText;

  /**
   * Toolbar include kept as its own binding rather than a raw view.
   */
  @NonNull
  public final LayoutToolBarBinding llBack;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final TextView textMeAt;

  @NonNull
  public final TextView tvLoginVerificationMethodSelectionBody;

  @NonNull
  public final TextView view2facTitle;

  /**
   * Reachable only from bind, after all ten lookups have returned non-null views.
   */
  private ActivityLoginVerificationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnNextLoginVerificationSelectionMethod,
      @NonNull TextView emailMeAt, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutText, @NonNull LayoutToolBarBinding llBack,
      @NonNull RadioButton rbEmail, @NonNull RadioButton rbText, @NonNull TextView textMeAt,
      @NonNull TextView tvLoginVerificationMethodSelectionBody, @NonNull TextView view2facTitle) {
    this.rootView = rootView;
    this.btnNextLoginVerificationSelectionMethod = btnNextLoginVerificationSelectionMethod;
    this.emailMeAt = emailMeAt;
    this.layoutEmail = layoutEmail;
    this.layoutText = layoutText;
    this.llBack = llBack;
    this.rbEmail = rbEmail;
    this.rbText = rbText;
    this.textMeAt = textMeAt;
    this.tvLoginVerificationMethodSelectionBody = tvLoginVerificationMethodSelectionBody;
    this.view2facTitle = view2facTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerificationSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerificationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root rather than the parent;
    // attachment, if asked for, is a separate addView.
    View root = inflater.inflate(R.layout.activity_login_verification_selection, parent, false);
    // Attaching needs a non-null parent and happens before bind, so a failed bind still leaves the
    // view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerificationSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order matches the constructor parameters and only decides which id is reported
      // first when several are missing.
      id = R.id.btnNextLoginVerificationSelectionMethod;
      ButtonPrimary btnNextLoginVerificationSelectionMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLoginVerificationSelectionMethod == null) {
        break missingId;
      }

      id = R.id.emailMeAt;
      TextView emailMeAt = ViewBindings.findChildViewById(rootView, id);
      if (emailMeAt == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.ll_back;
      View llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }
      // Wrapped at once, so the toolbar binding is built even if a later lookup then fails.
      LayoutToolBarBinding binding_llBack = LayoutToolBarBinding.bind(llBack);

      id = R.id.rb_email;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rb_text;
      RadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.textMeAt;
      TextView textMeAt = ViewBindings.findChildViewById(rootView, id);
      if (textMeAt == null) {
        break missingId;
      }

      id = R.id.tv_login_verification_method_selection_body;
      TextView tvLoginVerificationMethodSelectionBody = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerificationMethodSelectionBody == null) {
        break missingId;
      }

      id = R.id.view2facTitle;
      TextView view2facTitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise; it runs
      // only after every lookup has succeeded.
      return new ActivityLoginVerificationSelectionBinding((ConstraintLayout) rootView,
          btnNextLoginVerificationSelectionMethod, emailMeAt, layoutEmail, layoutText, binding_llBack,
          rbEmail, rbText, textMeAt, tvLoginVerificationMethodSelectionBody, view2facTitle);
    }
    // id still holds the failed id; for example, if rb_email is found but rb_text is not, the
    // message names rb_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
