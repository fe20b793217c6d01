/*
 * Holds typed references to the reward promo layout: a ConstraintLayout root, a nested toolbar
 * binding, one background image and three text views. inflate builds the tree and hands it to
 * bind. bind checks each required id in a fixed order and returns an instance only after every
 * lookup has succeeded; otherwise it throws.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ActivityRewardPromoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Built by LayoutToolBarBinding.bind from the view found under toolbarRewardPromo, rather than
   * held as a plain View.
   */
  public final LayoutToolBarBinding toolbarRewardPromo;

  public final ImageView viewRewardDetailBackground;

  public final TextView viewRewardDetailDate;

  public final TextView viewRewardDetailDesc;

  public final TextView viewRewardDetailTitle;

  private ActivityRewardPromoBinding(ConstraintLayout rootView,
      LayoutToolBarBinding toolbarRewardPromo,
      ImageView viewRewardDetailBackground, TextView viewRewardDetailDate,
      TextView viewRewardDetailDesc, TextView viewRewardDetailTitle) {
    this.rootView = rootView;
    this.toolbarRewardPromo = toolbarRewardPromo;
    this.viewRewardDetailBackground = viewRewardDetailBackground;
    this.viewRewardDetailDate = viewRewardDetailDate;
    this.viewRewardDetailDesc = viewRewardDetailDesc;
    this.viewRewardDetailTitle = viewRewardDetailTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRewardPromoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRewardPromoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRewardPromoBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves id on the first
    // view not found. If the date and title views are both absent, the message names only
    // view_reward_detail_date, because it is checked first.
    missingId: {
      id = R.id.toolbarRewardPromo;
      View toolbarRewardPromo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRewardPromo == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before the remaining four lookups run.
      LayoutToolBarBinding binding_toolbarRewardPromo = LayoutToolBarBinding.bind(toolbarRewardPromo);

      id = R.id.view_reward_detail_background;
      ImageView viewRewardDetailBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardDetailBackground == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_date;
      TextView viewRewardDetailDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardDetailDate == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_desc;
      TextView viewRewardDetailDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardDetailDesc == null) {
        break missingId;
      }

      id = R.id.view_reward_detail_title;
      TextView viewRewardDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardDetailTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type passed to
      // bind fails here with ClassCastException.
      return new ActivityRewardPromoBinding((ConstraintLayout) rootView,
          binding_toolbarRewardPromo, viewRewardDetailBackground, viewRewardDetailDate,
          viewRewardDetailDesc, viewRewardDetailTitle);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
