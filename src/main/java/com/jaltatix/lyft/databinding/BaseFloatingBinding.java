/*
 * Binds the base_floating layout, a ConstraintLayout root holding a ViewStub placeholder and a
 * ButtonPrimary. bind looks up the stub under the base_content ID and takes the root itself as
 * baselayout. It then looks up the button, throwing with the resource name of the first missing
 * child.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class BaseFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub as found at bind time; once a ViewStub is inflated it removes itself from
   * its parent, so this reference then points at a detached stub, not at the content that replaced
   * it.
   */
  @NonNull
  public final ViewStub baseContentStub;

  @NonNull
  public final ConstraintLayout baselayout;

  @NonNull
  public final ButtonPrimary fab;

  private BaseFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub baseContentStub, @NonNull ConstraintLayout baselayout,
      @NonNull ButtonPrimary fab) {
    this.rootView = rootView;
    this.baseContentStub = baseContentStub;
    this.baselayout = baselayout;
    this.fab = fab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.base_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFloatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_content;
      ViewStub baseContentStub = ViewBindings.findChildViewById(rootView, id);
      if (baseContentStub == null) {
        break missingId;
      }

      // Same object as rootView, taken by cast because the lookup helper searches only below the
      // root.
      ConstraintLayout baselayout = (ConstraintLayout) rootView;

      id = R.id.fab;
      ButtonPrimary fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      return new BaseFloatingBinding((ConstraintLayout) rootView, baseContentStub, baselayout, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
