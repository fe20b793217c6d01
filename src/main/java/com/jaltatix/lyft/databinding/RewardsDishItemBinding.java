/*
 * Binds the rewards_dish_item layout, a ConstraintLayout holding one TextView. inflate loads it,
 * and bind finds tv_dish and returns the view and the root together in a holder.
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

public final class RewardsDishItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDish;

  private RewardsDishItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDish) {
    this.rootView = rootView;
    this.tvDish = tvDish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsDishItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsDishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_dish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsDishItemBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is tv_dish. When it is not found, id still equals R.id.tv_dish, so the
    // exception names that resource.
    missingId: {
      id = R.id.tv_dish;
      TextView tvDish = ViewBindings.findChildViewById(rootView, id);
      if (tvDish == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws ClassCastException
      // here, after the lookup has passed.
      return new RewardsDishItemBinding((ConstraintLayout) rootView, tvDish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
