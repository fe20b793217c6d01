/*
 * Binds the views of R.layout.activity_profile_phone to typed final fields: the phone EditText, a
 * ButtonPrimary save button, message and error TextViews, and an included toolbar wrapped in
 * LayoutToolBarBinding. The inflate overloads build the tree and then call bind, which checks each
 * required id in turn. bind either passes every found view to the private constructor or throws a
 * NullPointerException for the first one missing. A binding cannot be created with any field set
 * to null.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityProfilePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final LayoutToolBarBinding toolbarProfilePhone;

  @NonNull
  public final TextView tvProfilePhoneTitle;

  /**
   * The lookup result is checked against EditText at this assignment, so a different view class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final EditText viewProfilePhone;

  @NonNull
  public final TextView viewProfilePhoneMessage;

  @NonNull
  public final ButtonPrimary viewProfilePhoneSaveButton;

  /**
   * Assigns fields only; all null checks were made in bind.
   */
  private ActivityProfilePhoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView phone,
      @NonNull TextView phoneError, @NonNull LayoutToolBarBinding toolbarProfilePhone,
      @NonNull TextView tvProfilePhoneTitle, @NonNull EditText viewProfilePhone,
      @NonNull TextView viewProfilePhoneMessage, @NonNull ButtonPrimary viewProfilePhoneSaveButton) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneError = phoneError;
    this.toolbarProfilePhone = toolbarProfilePhone;
    this.tvProfilePhoneTitle = tvProfilePhoneTitle;
    this.viewProfilePhone = viewProfilePhone;
    this.viewProfilePhoneMessage = viewProfilePhoneMessage;
    this.viewProfilePhoneSaveButton = viewProfilePhoneSaveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_profile_phone, parent, false);
    // With attachToParent true, parent has to be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if phone is found and phoneError is not, the block exits with id holding
    // R.id.phoneError, and the toolbar and later views are not looked up.
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.toolbarProfilePhone;
      View toolbarProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfilePhone == null) {
        break missingId;
      }
      // Wraps the include's root, found above, in its own binding so the toolbar's children are
      // reached through it.
      LayoutToolBarBinding binding_toolbarProfilePhone = LayoutToolBarBinding.bind(toolbarProfilePhone);

      id = R.id.tvProfilePhoneTitle;
      TextView tvProfilePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePhoneTitle == null) {
        break missingId;
      }

      id = R.id.viewProfilePhone;
      EditText viewProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (viewProfilePhone == null) {
        break missingId;
      }

      id = R.id.viewProfilePhoneMessage;
      TextView viewProfilePhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewProfilePhoneMessage == null) {
        break missingId;
      }

      id = R.id.viewProfilePhoneSaveButton;
      ButtonPrimary viewProfilePhoneSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProfilePhoneSaveButton == null) {
        break missingId;
      }

      // Every lookup has succeeded here; rootView must be a ConstraintLayout for the cast to pass.
      return new ActivityProfilePhoneBinding((ConstraintLayout) rootView, phone, phoneError,
          binding_toolbarProfilePhone, tvProfilePhoneTitle, viewProfilePhone,
          viewProfilePhoneMessage, viewProfilePhoneSaveButton);
    }
    // getResourceName gives the full name of the failing id, or throws Resources.NotFoundException
    // if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
