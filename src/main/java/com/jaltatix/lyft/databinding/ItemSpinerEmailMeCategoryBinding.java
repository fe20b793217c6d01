/*
 * Binds the email-me category spinner item layout to its two required children, a divider view and
 * a text field, under a ConstraintLayout root. The inflate methods produce the root and delegate
 * to bind, which resolves both IDs in turn and throws naming the first one it cannot find.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemSpinerEmailMeCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewCategoryEmailMeDivider;

  @NonNull
  public final TextView viewCategoryEmailMeTextField;

  private ItemSpinerEmailMeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewCategoryEmailMeDivider, @NonNull TextView viewCategoryEmailMeTextField) {
    this.rootView = rootView;
    this.viewCategoryEmailMeDivider = viewCategoryEmailMeDivider;
    this.viewCategoryEmailMeTextField = viewCategoryEmailMeTextField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinerEmailMeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere,
    // so the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinerEmailMeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spiner_email_me_category, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinerEmailMeCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_category_email_me_divider;
      View viewCategoryEmailMeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryEmailMeDivider == null) {
        break missingId;
      }

      // Reached only once the divider was found, so a failure from here on always reports the text
      // field's ID.
      id = R.id.view_category_email_me_text_field;
      TextView viewCategoryEmailMeTextField = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryEmailMeTextField == null) {
        break missingId;
      }

      return new ItemSpinerEmailMeCategoryBinding((ConstraintLayout) rootView,
          viewCategoryEmailMeDivider, viewCategoryEmailMeTextField);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
