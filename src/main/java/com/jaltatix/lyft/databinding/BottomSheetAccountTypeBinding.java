/*
 * Binds the bottom_sheet_account_type layout, a LinearLayout root with an included toolbar and two
 * TextViews, typeChecking and typeSavings. bind resolves the toolbar include first and wraps it in
 * LayoutToolBarBinding, then finds both TextViews. It stops at the first missing ID and throws
 * with its resource name. Only bind validates the tree; the inflate overloads merely create it.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class BottomSheetAccountTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView typeChecking;

  @NonNull
  public final TextView typeSavings;

  private BottomSheetAccountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView typeChecking,
      @NonNull TextView typeSavings) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.typeChecking = typeChecking;
    this.typeSavings = typeSavings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAccountTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the include's binding throws, that exception leaves bind directly and does so before
      // typeChecking is looked up.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.typeChecking;
      TextView typeChecking = ViewBindings.findChildViewById(rootView, id);
      if (typeChecking == null) {
        break missingId;
      }

      id = R.id.typeSavings;
      TextView typeSavings = ViewBindings.findChildViewById(rootView, id);
      if (typeSavings == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even after all lookups have passed.
      return new BottomSheetAccountTypeBinding((LinearLayout) rootView, binding_toolbar,
          typeChecking, typeSavings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
