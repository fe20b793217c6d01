/*
 * Binds the mobile_card layout, whose root is a CardView, to typed fields for a body text, an
 * image, a ButtonPrimary and a title. inflate loads the layout and passes the root to bind, which
 * finds each child by ID in a fixed order and throws if one is absent. The rewards field is not
 * looked up at all: it is the root itself, so it and getRoot return the same object.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class MobileCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dashCardFeaturedBody;

  @NonNull
  public final ImageView dashCardFeaturedImg;

  @NonNull
  public final ButtonPrimary dashCardFeaturedLearnMoreButton;

  @NonNull
  public final CardView dashCardFeaturedRewards;

  @NonNull
  public final TextView dashCardFeaturedTitle;

  private MobileCardBinding(@NonNull CardView rootView, @NonNull TextView dashCardFeaturedBody,
      @NonNull ImageView dashCardFeaturedImg,
      @NonNull ButtonPrimary dashCardFeaturedLearnMoreButton,
      @NonNull CardView dashCardFeaturedRewards, @NonNull TextView dashCardFeaturedTitle) {
    this.rootView = rootView;
    this.dashCardFeaturedBody = dashCardFeaturedBody;
    this.dashCardFeaturedImg = dashCardFeaturedImg;
    this.dashCardFeaturedLearnMoreButton = dashCardFeaturedLearnMoreButton;
    this.dashCardFeaturedRewards = dashCardFeaturedRewards;
    this.dashCardFeaturedTitle = dashCardFeaturedTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so when a parent is given
    // the root gets that parent's layout params either way.
    View root = inflater.inflate(R.layout.mobile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run body, image, button, title. If two of these views are missing, only the earlier
    // one in that order is named in the exception.
    missingId: {
      id = R.id.dash_card_featured_body;
      TextView dashCardFeaturedBody = ViewBindings.findChildViewById(rootView, id);
      if (dashCardFeaturedBody == null) {
        break missingId;
      }

      id = R.id.dash_card_featured_img;
      ImageView dashCardFeaturedImg = ViewBindings.findChildViewById(rootView, id);
      if (dashCardFeaturedImg == null) {
        break missingId;
      }

      id = R.id.dash_card_featured_learn_more_button;
      ButtonPrimary dashCardFeaturedLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (dashCardFeaturedLearnMoreButton == null) {
        break missingId;
      }

      // The root card itself is the rewards card
      CardView dashCardFeaturedRewards = (CardView) rootView;

      // The rewards card came from a cast rather than a lookup. A root that is not a CardView
      // therefore fails with ClassCastException before this search, not with the missing-ID
      // message.
      id = R.id.dash_card_featured_title;
      TextView dashCardFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashCardFeaturedTitle == null) {
        break missingId;
      }

      return new MobileCardBinding((CardView) rootView, dashCardFeaturedBody, dashCardFeaturedImg,
          dashCardFeaturedLearnMoreButton, dashCardFeaturedRewards, dashCardFeaturedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
