/*
 * Binds the savings first-time layout, which needs only a primary button and an included toolbar.
 * inflate loads the layout and calls bind, which finds the button, then the toolbar, and wraps the
 * toolbar's root in its own binding. A missing view makes bind throw a NullPointerException naming
 * that view's resource; otherwise the private constructor stores the root and both children.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Binding class for {@link android.app.Activity} resource {@code layout/activity_savings_first_time}.
 */
public final class ActivitySavingsFirstTimeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnPrimary;

  /**
   * Binding of the included toolbar layout, so its children are reached through it and not looked
   * up here.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbar;

  private ActivitySavingsFirstTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnPrimary, @NonNull LayoutToolBarCrossBinding toolbar) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_savings_first_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsFirstTimeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    // A null lookup breaks out of this block with id still holding that view's ID; for example, a
    // missing toolbar leaves id at R.id.toolbar after btnPrimary was found.
    missingId: {
      id = R.id.btnPrimary;
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets the include's root view.
      LayoutToolBarCrossBinding binding_toolbar = LayoutToolBarCrossBinding.bind(toolbar);

      return new ActivitySavingsFirstTimeBinding((ConstraintLayout) rootView, btnPrimary,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
