/*
 * Wraps the snackbar layout, whose root is itself a LyftSnackBarView, so the binding holds only
 * that root and looks up no children. inflate inflates the layout and passes the root to bind,
 * which checks it for null and casts it.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.LyftSnackBarView;

public final class LayoutSnackbarBinding implements ViewBinding {
  @NonNull
  private final LyftSnackBarView rootView;

  private LayoutSnackbarBinding(@NonNull LyftSnackBarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LyftSnackBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only failures are a null root, which is caught above, or a root
    // that is not a LyftSnackBarView, which throws ClassCastException.
    return new LayoutSnackbarBinding((LyftSnackBarView) rootView);
  }
}
