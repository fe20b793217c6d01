/*
 * Holds typed references to the ten views of a reward-benefits item, a FrameLayout root with
 * cards, images and texts inside. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up every child
 * by resource ID and only then calls the private constructor. The resulting object never changes,
 * so each field keeps pointing at the view found at bind time.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.jaltatix.lyft.R;

public final class ItemAdditionalRewardBenefitsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as FrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ShapeableImageView evOfferImage;

  @NonNull
  public final CardView evOffersCard;

  @NonNull
  public final TextView evOffersDesc;

  @NonNull
  public final TextView evOffersLearnMore;

  @NonNull
  public final TextView evOffersTitle;

  @NonNull
  public final TextView itemEarnRewardDate;

  @NonNull
  public final ShapeableImageView itemEarnRewardImage;

  @NonNull
  public final TextView itemEarnRewardTitle;

  @NonNull
  public final CardView multipleOffersCard;

  /**
   * Only reached from bind after every lookup succeeded, so none of the arguments is null.
   */
  private ItemAdditionalRewardBenefitsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ShapeableImageView evOfferImage,
      @NonNull CardView evOffersCard, @NonNull TextView evOffersDesc,
      @NonNull TextView evOffersLearnMore, @NonNull TextView evOffersTitle,
      @NonNull TextView itemEarnRewardDate, @NonNull ShapeableImageView itemEarnRewardImage,
      @NonNull TextView itemEarnRewardTitle, @NonNull CardView multipleOffersCard) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.evOfferImage = evOfferImage;
    this.evOffersCard = evOffersCard;
    this.evOffersDesc = evOffersDesc;
    this.evOffersLearnMore = evOffersLearnMore;
    this.evOffersTitle = evOffersTitle;
    this.itemEarnRewardDate = itemEarnRewardDate;
    this.itemEarnRewardImage = itemEarnRewardImage;
    this.itemEarnRewardTitle = itemEarnRewardTitle;
    this.multipleOffersCard = multipleOffersCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalRewardBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalRewardBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the view is added explicitly below; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_additional_reward_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a freshly inflated layout is checked the same way as a view passed
    // in by a caller.
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalRewardBenefitsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // Lookups run in a fixed order and the first null stops the search, so the error names only
    // the first missing view even if several are absent. For example, if content_container exists
    // but ev_offer_image does not, id is R.id.ev_offer_image when the block is left.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ev_offer_image;
      ShapeableImageView evOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (evOfferImage == null) {
        break missingId;
      }

      id = R.id.ev_offers_card;
      CardView evOffersCard = ViewBindings.findChildViewById(rootView, id);
      if (evOffersCard == null) {
        break missingId;
      }

      id = R.id.ev_offers_desc;
      TextView evOffersDesc = ViewBindings.findChildViewById(rootView, id);
      if (evOffersDesc == null) {
        break missingId;
      }

      id = R.id.ev_offers_learn_more;
      TextView evOffersLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (evOffersLearnMore == null) {
        break missingId;
      }

      id = R.id.ev_offers_title;
      TextView evOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (evOffersTitle == null) {
        break missingId;
      }

      id = R.id.item_earn_reward_date;
      TextView itemEarnRewardDate = ViewBindings.findChildViewById(rootView, id);
      if (itemEarnRewardDate == null) {
        break missingId;
      }

      id = R.id.item_earn_reward_image;
      ShapeableImageView itemEarnRewardImage = ViewBindings.findChildViewById(rootView, id);
      if (itemEarnRewardImage == null) {
        break missingId;
      }

      id = R.id.item_earn_reward_title;
      TextView itemEarnRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEarnRewardTitle == null) {
        break missingId;
      }

      id = R.id.multiple_offers_card;
      CardView multipleOffersCard = ViewBindings.findChildViewById(rootView, id);
      if (multipleOffersCard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new ItemAdditionalRewardBenefitsBinding((FrameLayout) rootView, contentContainer,
          evOfferImage, evOffersCard, evOffersDesc, evOffersLearnMore, evOffersTitle,
          itemEarnRewardDate, itemEarnRewardImage, itemEarnRewardTitle, multipleOffersCard);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
