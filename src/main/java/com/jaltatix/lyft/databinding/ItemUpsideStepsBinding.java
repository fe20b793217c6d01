/*
 * Binds the item_upside_steps layout. It exposes the root ConstraintLayout as clParent and two
 * TextViews found by id. The inflate overloads build the tree and delegate to bind, which either
 * returns an instance with every field set or throws, naming the first absent id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ItemUpsideStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSteps;

  /**
   * Private; only bind calls it, after both lookups succeed. tvCount and tvSteps share a type, so
   * swapping them here would compile but would show text in the wrong view.
   */
  private ItemUpsideStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull TextView tvCount, @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvCount = tvCount;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsideStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsideStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params to the root
    // without attaching it. Attachment happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_upside_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsideStepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_count is missing, id still equals R.id.tv_count at the break. The message then names
    // tv_count, and tv_steps is never checked.
    missingId: {
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      return new ItemUpsideStepsBinding((ConstraintLayout) rootView, clParent, tvCount, tvSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
