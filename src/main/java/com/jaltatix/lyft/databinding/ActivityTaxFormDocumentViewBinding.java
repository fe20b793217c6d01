/*
 * Binds the tax form document view layout, whose root is a ConstraintLayout and which has no child
 * views to look up, so bind only null-checks and casts the view it is given.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ActivityTaxFormDocumentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityTaxFormDocumentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    // main and rootView are the same object, so getRoot() and main are interchangeable.
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxFormDocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxFormDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tax_form_document_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxFormDocumentViewBinding bind(@NonNull View rootView) {
    // Checks explicitly because @NonNull is not enforced at run time; the exception names the
    // parameter instead of a failure surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups follow, so any ConstraintLayout root is accepted; a root of another type throws
    // ClassCastException here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityTaxFormDocumentViewBinding((ConstraintLayout) rootView, main);
  }
}
