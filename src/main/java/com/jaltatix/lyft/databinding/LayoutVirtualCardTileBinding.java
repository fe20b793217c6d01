/*
 * Gives typed access to a layout whose ConstraintLayout root holds a Button, a plain View, a
 * Guideline, an ImageView, three TextViews and a nested ConstraintLayout. inflate inflates the
 * layout and passes the root to bind. bind looks up all eight children by id in declaration order
 * and throws with the resource name of the first one not found. The binding is built only after
 * every lookup succeeds.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaltatix.lyft.R;

public final class LayoutVirtualCardTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonViewVirtualCard;

  /**
   * Typed as plain View, so any view type under the divider id is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  /**
   * A Guideline is a ConstraintLayout helper that positions other children and draws nothing. It
   * must still be present, or bind throws.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout virtualCardFooter;

  private LayoutVirtualCardTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonViewVirtualCard, @NonNull View divider, @NonNull Guideline glLeft,
      @NonNull ImageView ivCard, @NonNull TextView tvFooter, @NonNull TextView tvSubText,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout virtualCardFooter) {
    this.rootView = rootView;
    this.buttonViewVirtualCard = buttonViewVirtualCard;
    this.divider = divider;
    this.glLeft = glLeft;
    this.ivCard = ivCard;
    this.tvFooter = tvFooter;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
    this.virtualCardFooter = virtualCardFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirtualCardTileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualCardTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added by addView only on
    // request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_virtual_card_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualCardTileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_view_virtual_card;
      Button buttonViewVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewVirtualCard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.virtual_card_footer;
      // The nested ConstraintLayout is found by id like any other child, unlike the root, which is
      // only cast. A missing footer still breaks out with id virtual_card_footer.
      ConstraintLayout virtualCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardFooter == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutVirtualCardTileBinding((ConstraintLayout) rootView, buttonViewVirtualCard,
          divider, glLeft, ivCard, tvFooter, tvSubText, tvTitle, virtualCardFooter);
    }
    // Example message: "Missing required view with ID: com.jaltatix.lyft:id/gl_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
