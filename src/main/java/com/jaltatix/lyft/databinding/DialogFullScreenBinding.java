/*
 * Binds the dialog_full_screen layout: a FrameLayout root and the ProgressBar inside it. bind
 * looks up only the progress bar by id and throws if it is absent. The root is stored twice, as
 * rootView and as dialogProgressContainer.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jaltatix.lyft.R;

public final class DialogFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar dialogProgressBar;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final FrameLayout dialogProgressContainer;

  private DialogFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar dialogProgressBar,
      @NonNull FrameLayout dialogProgressContainer) {
    this.rootView = rootView;
    this.dialogProgressBar = dialogProgressBar;
    this.dialogProgressContainer = dialogProgressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root comes back for bind; the parent only supplies
    // LayoutParams, and addView attaches it if asked. A null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id lookup here, so a missing dialog_progress_bar is the only way to reach the
      // throw below.
      id = R.id.dialog_progress_bar;
      ProgressBar dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      // The root layout itself serves as the progress container
      FrameLayout dialogProgressContainer = (FrameLayout) rootView;

      // Both root arguments cast the same view, so the layout's root must be a FrameLayout, or
      // ClassCastException is thrown.
      return new DialogFullScreenBinding((FrameLayout) rootView, dialogProgressBar,
          dialogProgressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
