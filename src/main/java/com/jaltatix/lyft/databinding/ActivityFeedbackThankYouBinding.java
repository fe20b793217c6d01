/*
 * Builds a typed holder for the views of the feedback thank-you screen, either by inflating
 * R.layout.activity_feedback_thank_you or by wrapping a tree that is already inflated. Both
 * inflate overloads end in bind, which finds each required child by id in a fixed order, wraps the
 * included toolbar in its own LayoutToolBarBinding, and only then calls the private constructor. A
 * missing child makes bind throw rather than return a partly filled binding, so every public field
 * of a returned instance is set.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.core.widgets.ButtonPrimary;
import com.jaltatix.lyft.R;

public final class ActivityFeedbackThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ButtonPrimary from com.jaltatix.core.widgets, so the view declared under
   * R.id.btnClose must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ButtonPrimary btnClose;

  @NonNull
  public final Button btnGetHelp;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView imvThankyou;

  /**
   * Holds the nested binding of the included toolbar rather than a raw view, so callers reach the
   * toolbar's children through its fields.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarFeedbackForm;

  @NonNull
  public final TextView tvThanksSubtitle;

  @NonNull
  public final TextView tvThankyou;

  @NonNull
  public final TextView viewFeedbackFormImmediateAssistance;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityFeedbackThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnClose, @NonNull Button btnGetHelp,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView imvThankyou,
      @NonNull LayoutToolBarBinding toolbarFeedbackForm, @NonNull TextView tvThanksSubtitle,
      @NonNull TextView tvThankyou, @NonNull TextView viewFeedbackFormImmediateAssistance) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetHelp = btnGetHelp;
    this.buttonLayout = buttonLayout;
    this.imvThankyou = imvThankyou;
    this.toolbarFeedbackForm = toolbarFeedbackForm;
    this.tvThanksSubtitle = tvThanksSubtitle;
    this.tvThankyou = tvThankyou;
    this.viewFeedbackFormImmediateAssistance = viewFeedbackFormImmediateAssistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_feedback_thank_you, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackThankYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, skipping construction
    // while id still holds the id that failed.
    missingId: {
      id = R.id.btnClose;
      ButtonPrimary btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGetHelp;
      Button btnGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHelp == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.imvThankyou;
      ImageView imvThankyou = ViewBindings.findChildViewById(rootView, id);
      if (imvThankyou == null) {
        break missingId;
      }

      id = R.id.toolbarFeedbackForm;
      View toolbarFeedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFeedbackForm == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to LayoutToolBarBinding.bind; any
      // exception from that call propagates before the later ids are checked.
      LayoutToolBarBinding binding_toolbarFeedbackForm = LayoutToolBarBinding.bind(toolbarFeedbackForm);

      id = R.id.tvThanksSubtitle;
      TextView tvThanksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksSubtitle == null) {
        break missingId;
      }

      id = R.id.tvThankyou;
      TextView tvThankyou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankyou == null) {
        break missingId;
      }

      id = R.id.viewFeedbackFormImmediateAssistance;
      TextView viewFeedbackFormImmediateAssistance = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackFormImmediateAssistance == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout and is reached only after every
      // child was found.
      return new ActivityFeedbackThankYouBinding((ConstraintLayout) rootView, btnClose, btnGetHelp,
          buttonLayout, imvThankyou, binding_toolbarFeedbackForm, tvThanksSubtitle, tvThankyou,
          viewFeedbackFormImmediateAssistance);
    }
    // Example: if btnClose and btnGetHelp resolve but buttonLayout does not, id is
    // R.id.buttonLayout here, and getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
