/*
 * Binds the activity_help_contact_me_by_phone layout, which has a ConstraintLayout root, to typed
 * final fields. Its children are a toolbar include, an input field with its TextInputLayout, a
 * button, a FrameLayout, a subtitle and a plain line view. Both inflate overloads end in bind,
 * which checks the seven ids in order and builds the binding only if all are present. Otherwise it
 * throws, naming the first absent id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityHelpContactMeByPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbarHelpContactByPhone;

  @NonNull
  public final View viewBillPayeeStateSpinnerLine;

  @NonNull
  public final ButtonPrimary viewHelpContactMeByPhoneButton;

  @NonNull
  public final TextInputEditText viewHelpContactMeByPhoneField;

  @NonNull
  public final TextInputLayout viewHelpContactMeByPhoneLayout;

  @NonNull
  public final FrameLayout viewHelpContactMeByPhoneLogo;

  @NonNull
  public final TextView viewHelpContactMeByPhoneSubtitle;

  private ActivityHelpContactMeByPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding toolbarHelpContactByPhone,
      @NonNull View viewBillPayeeStateSpinnerLine,
      @NonNull ButtonPrimary viewHelpContactMeByPhoneButton,
      @NonNull TextInputEditText viewHelpContactMeByPhoneField,
      @NonNull TextInputLayout viewHelpContactMeByPhoneLayout,
      @NonNull FrameLayout viewHelpContactMeByPhoneLogo,
      @NonNull TextView viewHelpContactMeByPhoneSubtitle) {
    this.rootView = rootView;
    this.toolbarHelpContactByPhone = toolbarHelpContactByPhone;
    this.viewBillPayeeStateSpinnerLine = viewBillPayeeStateSpinnerLine;
    this.viewHelpContactMeByPhoneButton = viewHelpContactMeByPhoneButton;
    this.viewHelpContactMeByPhoneField = viewHelpContactMeByPhoneField;
    this.viewHelpContactMeByPhoneLayout = viewHelpContactMeByPhoneLayout;
    this.viewHelpContactMeByPhoneLogo = viewHelpContactMeByPhoneLogo;
    this.viewHelpContactMeByPhoneSubtitle = viewHelpContactMeByPhoneSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpContactMeByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpContactMeByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked for, happens through the addView
    // below, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_help_contact_me_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpContactMeByPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar_help_contact_by_phone;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root would read as missing.
      View toolbarHelpContactByPhone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpContactByPhone == null) {
        break missingId;
      }
      // The toolbar binding is built right after its lookup. Any required view missing inside the
      // include therefore throws from LayoutToolBarBinding.bind before the line view and the later
      // ids are checked.
      LayoutToolBarBinding binding_toolbarHelpContactByPhone = LayoutToolBarBinding.bind(toolbarHelpContactByPhone);

      id = R.id.view_bill_payee_state_spinner_line;
      // Held as a plain View, so any view class under this id is accepted and only its presence is
      // checked.
      View viewBillPayeeStateSpinnerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeStateSpinnerLine == null) {
        break missingId;
      }

      id = R.id.view_help_contact_me_by_phone_button;
      // This ButtonPrimary is the com.jaltatix.lyft.widgets class. The generic lookup casts on
      // assignment, so a layout using another ButtonPrimary fails here with ClassCastException
      // rather than a missing-view error.
      ButtonPrimary viewHelpContactMeByPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpContactMeByPhoneButton == null) {
        break missingId;
      }

      id = R.id.view_help_contact_me_by_phone_field;
      // The field and its TextInputLayout are found by separate ids; nothing here checks that the
      // field sits inside that layout.
      TextInputEditText viewHelpContactMeByPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpContactMeByPhoneField == null) {
        break missingId;
      }

      id = R.id.view_help_contact_me_by_phone_layout;
      TextInputLayout viewHelpContactMeByPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpContactMeByPhoneLayout == null) {
        break missingId;
      }

      id = R.id.view_help_contact_me_by_phone_logo;
      FrameLayout viewHelpContactMeByPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpContactMeByPhoneLogo == null) {
        break missingId;
      }

      id = R.id.view_help_contact_me_by_phone_subtitle;
      TextView viewHelpContactMeByPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpContactMeByPhoneSubtitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind gets a tree whose
      // root is another type, even when all seven children were found.
      return new ActivityHelpContactMeByPhoneBinding((ConstraintLayout) rootView,
          binding_toolbarHelpContactByPhone, viewBillPayeeStateSpinnerLine,
          viewHelpContactMeByPhoneButton, viewHelpContactMeByPhoneField,
          viewHelpContactMeByPhoneLayout, viewHelpContactMeByPhoneLogo,
          viewHelpContactMeByPhoneSubtitle);
    }
    // For example, if only the subtitle is absent, the six earlier lookups succeed and id is left
    // at view_help_contact_me_by_phone_subtitle. The message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
