/*
 * Binds the rating_card layout. Under a ConstraintLayout root it finds six views: two ImageView
 * choices, a close ImageView, a CardView, a LinearLayout and a topic TextView. inflate loads the
 * layout and feeds the root to bind, which performs the lookups in field order. bind either builds
 * the holder or throws naming the first absent ID. Callers reach the views through public final
 * fields fixed at construction.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class RatingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRatingNoLevel1;

  @NonNull
  public final ImageView btnRatingYesLevel1;

  /**
   * Found as a descendant of the root, so it is a separate object from the one getRoot() returns.
   */
  @NonNull
  public final CardView dashCardRewardBalancing;

  @NonNull
  public final ImageView imvCrossRating;

  @NonNull
  public final LinearLayout llCardBg;

  @NonNull
  public final TextView tvRatingsTopic;

  private RatingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRatingNoLevel1, @NonNull ImageView btnRatingYesLevel1,
      @NonNull CardView dashCardRewardBalancing, @NonNull ImageView imvCrossRating,
      @NonNull LinearLayout llCardBg, @NonNull TextView tvRatingsTopic) {
    this.rootView = rootView;
    this.btnRatingNoLevel1 = btnRatingNoLevel1;
    this.btnRatingYesLevel1 = btnRatingYesLevel1;
    this.dashCardRewardBalancing = dashCardRewardBalancing;
    this.imvCrossRating = imvCrossRating;
    this.llCardBg = llCardBg;
    this.tvRatingsTopic = tvRatingsTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. addView below attaches it when asked, and
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.rating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches. The labeled break skips the constructor and leaves id
    // on the failing lookup. For example, with llCardBg absent after four successful lookups, the
    // exception names llCardBg's resource.
    missingId: {
      id = R.id.btnRatingNoLevel1;
      ImageView btnRatingNoLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingNoLevel1 == null) {
        break missingId;
      }

      id = R.id.btnRatingYesLevel1;
      ImageView btnRatingYesLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingYesLevel1 == null) {
        break missingId;
      }

      id = R.id.dash_card_reward_balancing;
      CardView dashCardRewardBalancing = ViewBindings.findChildViewById(rootView, id);
      if (dashCardRewardBalancing == null) {
        break missingId;
      }

      id = R.id.imvCrossRating;
      ImageView imvCrossRating = ViewBindings.findChildViewById(rootView, id);
      if (imvCrossRating == null) {
        break missingId;
      }

      id = R.id.llCardBg;
      // findChildViewById is generic, so its result is cast to the local's type. A view with this
      // ID that is not a LinearLayout throws ClassCastException instead of reaching the null
      // check.
      LinearLayout llCardBg = ViewBindings.findChildViewById(rootView, id);
      if (llCardBg == null) {
        break missingId;
      }

      id = R.id.tvRatingsTopic;
      TextView tvRatingsTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsTopic == null) {
        break missingId;
      }

      return new RatingCardBinding((ConstraintLayout) rootView, btnRatingNoLevel1, btnRatingYesLevel1,
          dashCardRewardBalancing, imvCrossRating, llCardBg, tvRatingsTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
