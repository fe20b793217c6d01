/*
 * Gives typed, final references to the views of R.layout.activity_profile_email, including the
 * email EditText, a ButtonPrimary save button and an included toolbar wrapped in its own
 * LayoutToolBarBinding. inflate creates the tree and calls bind. bind finds each required child by
 * id in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. The root must be a ConstraintLayout, since bind casts it.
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

public final class ActivityProfileEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final LayoutToolBarBinding toolbarEmail;

  @NonNull
  public final TextView tvProfileEmailTitle;

  /**
   * Declared as EditText, so the generic lookup in bind is checked against that type; a view of
   * another class under this id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final EditText viewProfileEmail;

  @NonNull
  public final TextView viewProfileEmailMessage;

  /**
   * The lookup's result is checked against ButtonPrimary, so the layout must declare that class or
   * a subclass under this id.
   */
  @NonNull
  public final ButtonPrimary viewProfileEmailSaveButton;

  @NonNull
  public final TextView yourEmail;

  private ActivityProfileEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailError, @NonNull LayoutToolBarBinding toolbarEmail,
      @NonNull TextView tvProfileEmailTitle, @NonNull EditText viewProfileEmail,
      @NonNull TextView viewProfileEmailMessage, @NonNull ButtonPrimary viewProfileEmailSaveButton,
      @NonNull TextView yourEmail) {
    this.rootView = rootView;
    this.emailError = emailError;
    this.toolbarEmail = toolbarEmail;
    this.tvProfileEmailTitle = tvProfileEmailTitle;
    this.viewProfileEmail = viewProfileEmail;
    this.viewProfileEmailMessage = viewProfileEmailMessage;
    this.viewProfileEmailSaveButton = viewProfileEmailSaveButton;
    this.yourEmail = yourEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from the parent while
    // returning the layout's own root.
    View root = inflater.inflate(R.layout.activity_profile_email, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If emailError is found but toolbarEmail is not, the block exits with id set to
    // R.id.toolbarEmail, and no LayoutToolBarBinding is created.
    missingId: {
      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.toolbarEmail;
      View toolbarEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmail == null) {
        break missingId;
      }
      // Created only once the include's root is known to exist, from that root rather than
      // rootView.
      LayoutToolBarBinding binding_toolbarEmail = LayoutToolBarBinding.bind(toolbarEmail);

      id = R.id.tvProfileEmailTitle;
      TextView tvProfileEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmailTitle == null) {
        break missingId;
      }

      id = R.id.viewProfileEmail;
      EditText viewProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileEmail == null) {
        break missingId;
      }

      id = R.id.viewProfileEmailMessage;
      TextView viewProfileEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileEmailMessage == null) {
        break missingId;
      }

      id = R.id.viewProfileEmailSaveButton;
      ButtonPrimary viewProfileEmailSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileEmailSaveButton == null) {
        break missingId;
      }

      id = R.id.yourEmail;
      TextView yourEmail = ViewBindings.findChildViewById(rootView, id);
      if (yourEmail == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityProfileEmailBinding((ConstraintLayout) rootView, emailError,
          binding_toolbarEmail, tvProfileEmailTitle, viewProfileEmail, viewProfileEmailMessage,
          viewProfileEmailSaveButton, yourEmail);
    }
    // Builds the message from the full resource name of the id that failed, which is more useful
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
