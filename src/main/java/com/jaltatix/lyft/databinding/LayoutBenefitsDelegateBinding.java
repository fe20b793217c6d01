/*
 * Binds the layout_benefits_delegate layout: a LinearLayout root with two CardViews and two
 * ImageViews, paired as left and right. The inflate methods build the tree and call bind. bind
 * looks up the four children in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. Unlike several of the other bindings here, the
 * root has no public field and is reached only through getRoot.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class LayoutBenefitsDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBenefitTile;

  @NonNull
  public final CardView leftMobileCard;

  @NonNull
  public final ImageView rightBenefitTile;

  @NonNull
  public final CardView rightMobileCard;

  /**
   * Four views of two repeated types are passed by position. bind must keep the left and right
   * arguments in this order, since a swap would compile and silently cross the pairs.
   */
  private LayoutBenefitsDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftBenefitTile, @NonNull CardView leftMobileCard,
      @NonNull ImageView rightBenefitTile, @NonNull CardView rightMobileCard) {
    this.rootView = rootView;
    this.leftBenefitTile = leftBenefitTile;
    this.leftMobileCard = leftMobileCard;
    this.rightBenefitTile = rightBenefitTile;
    this.rightMobileCard = rightMobileCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBenefitsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBenefitsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets layout params from parent. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_benefits_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBenefitsDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // No root cast comes before the lookups here. A root of the wrong type passes all four checks
    // and only fails at the cast in the return statement.
    missingId: {
      id = R.id.left_benefit_tile;
      ImageView leftBenefitTile = ViewBindings.findChildViewById(rootView, id);
      if (leftBenefitTile == null) {
        break missingId;
      }

      id = R.id.left_mobile_card;
      CardView leftMobileCard = ViewBindings.findChildViewById(rootView, id);
      if (leftMobileCard == null) {
        break missingId;
      }

      id = R.id.right_benefit_tile;
      ImageView rightBenefitTile = ViewBindings.findChildViewById(rootView, id);
      if (rightBenefitTile == null) {
        break missingId;
      }

      id = R.id.right_mobile_card;
      CardView rightMobileCard = ViewBindings.findChildViewById(rootView, id);
      if (rightMobileCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any ViewGroup other than a LinearLayout,
      // after all lookups have already succeeded.
      return new LayoutBenefitsDelegateBinding((LinearLayout) rootView, leftBenefitTile,
          leftMobileCard, rightBenefitTile, rightMobileCard);
    }
    // id holds the first of the four ids whose lookup returned null, so at most one missing view
    // is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
