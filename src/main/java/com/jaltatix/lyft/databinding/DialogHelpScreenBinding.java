/*
 * Gives typed access to the views of R.layout.dialog_help_screen. Either inflate method builds the
 * view tree and passes its root to bind. bind finds the list, the secondary button and the
 * toolbar, wraps the toolbar in a LayoutToolBarBinding, and stores them all in a new instance
 * whose final fields are all set.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class DialogHelpScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dialogHelpScreenList;

  @NonNull
  public final ButtonSecondary secondaryAction;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  private DialogHelpScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dialogHelpScreenList, @NonNull ButtonSecondary secondaryAction,
      @NonNull LayoutToolBarBinding toolbar) {
    this.rootView = rootView;
    this.dialogHelpScreenList = dialogHelpScreenList;
    this.secondaryAction = secondaryAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens below. So
    // attachToParent set to true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_help_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpScreenBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.dialogHelpScreenList;
      RecyclerView dialogHelpScreenList = ViewBindings.findChildViewById(rootView, id);
      if (dialogHelpScreenList == null) {
        break missingId;
      }

      id = R.id.secondaryAction;
      ButtonSecondary secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its null check, so a missing toolbar is reported by this
      // method under its own id.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      return new DialogHelpScreenBinding((ConstraintLayout) rootView, dialogHelpScreenList,
          secondaryAction, binding_toolbar);
    }
    // This is reached only through a break, with id still holding the view that was not found. For
    // example, if the list exists but secondaryAction does not, the message names secondaryAction
    // and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
