/*
 * Binds the rewards-tiles layout, whose root is a ConstraintLayout holding guidelines, a barrier,
 * a banner card, several offer lists and their headings. inflate builds the tree and calls bind,
 * which looks up each required child by id in a fixed order and passes all of them to the private
 * constructor. One field, llRewardsTiles, is the root itself rather than a looked-up child, so it
 * and getRoot return the same object. The first missing id ends binding with a
 * NullPointerException that names it; otherwise every field is set once and never changes.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class FragmentRewardsTilesBinding implements ViewBinding {
  /**
   * The same ConstraintLayout as llRewardsTiles; both are assigned from the one root passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier and both guidelines are constraint helpers, yet bind treats them like any other
   * view: each must be present under its id or binding fails.
   */
  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivRewardArrow;

  @NonNull
  public final ImageView ivRewardCategory;

  /**
   * Points to the root view, not a descendant; no id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout llRewardsTiles;

  @NonNull
  public final CardView rewardBanner;

  @NonNull
  public final TextView rewardsDisclaimer;

  @NonNull
  public final RecyclerView rvAdditionalOffers;

  @NonNull
  public final RecyclerView rvAvibraRewards;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvEvOffers;

  @NonNull
  public final TextView tvAdditionalOffers;

  @NonNull
  public final TextView tvClaimedOffers;

  @NonNull
  public final TextView tvExclusiveOffers;

  @NonNull
  public final TextView tvExclusiveOffersDisclaimer;

  @NonNull
  public final TextView tvPerksHeader;

  @NonNull
  public final TextView tvRetailerOffers;

  @NonNull
  public final TextView tvRetailerSeeAll;

  @NonNull
  public final TextView tvRewardCategorySubTitle;

  @NonNull
  public final TextView tvRewardCategoryTitle;

  @NonNull
  public final RecyclerView viewRewardDashList;

  /**
   * Private, so bind is the only source of instances; it takes rootView and llRewardsTiles as
   * separate arguments even though bind passes the same object for both.
   */
  private FragmentRewardsTilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier dividerBarrier, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull ImageView ivRewardArrow, @NonNull ImageView ivRewardCategory,
      @NonNull ConstraintLayout llRewardsTiles, @NonNull CardView rewardBanner,
      @NonNull TextView rewardsDisclaimer, @NonNull RecyclerView rvAdditionalOffers,
      @NonNull RecyclerView rvAvibraRewards, @NonNull RecyclerView rvBenefits,
      @NonNull RecyclerView rvEvOffers, @NonNull TextView tvAdditionalOffers,
      @NonNull TextView tvClaimedOffers, @NonNull TextView tvExclusiveOffers,
      @NonNull TextView tvExclusiveOffersDisclaimer, @NonNull TextView tvPerksHeader,
      @NonNull TextView tvRetailerOffers, @NonNull TextView tvRetailerSeeAll,
      @NonNull TextView tvRewardCategorySubTitle, @NonNull TextView tvRewardCategoryTitle,
      @NonNull RecyclerView viewRewardDashList) {
    this.rootView = rootView;
    this.dividerBarrier = dividerBarrier;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivRewardArrow = ivRewardArrow;
    this.ivRewardCategory = ivRewardCategory;
    this.llRewardsTiles = llRewardsTiles;
    this.rewardBanner = rewardBanner;
    this.rewardsDisclaimer = rewardsDisclaimer;
    this.rvAdditionalOffers = rvAdditionalOffers;
    this.rvAvibraRewards = rvAvibraRewards;
    this.rvBenefits = rvBenefits;
    this.rvEvOffers = rvEvOffers;
    this.tvAdditionalOffers = tvAdditionalOffers;
    this.tvClaimedOffers = tvClaimedOffers;
    this.tvExclusiveOffers = tvExclusiveOffers;
    this.tvExclusiveOffersDisclaimer = tvExclusiveOffersDisclaimer;
    this.tvPerksHeader = tvPerksHeader;
    this.tvRetailerOffers = tvRetailerOffers;
    this.tvRetailerSeeAll = tvRetailerSeeAll;
    this.tvRewardCategorySubTitle = tvRewardCategorySubTitle;
    this.tvRewardCategoryTitle = tvRewardCategoryTitle;
    this.viewRewardDashList = viewRewardDashList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsTilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsTilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach so it returns the layout root, which bind needs; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_rewards_tiles, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsTilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order below and the first null stops the rest; e.g. if gl_right is
    // absent, divider_barrier and gl_left are found, the third check breaks, the message names
    // gl_right, and every later id goes unchecked.
    missingId: {
      id = R.id.divider_barrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.iv_reward_arrow;
      ImageView ivRewardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardArrow == null) {
        break missingId;
      }

      id = R.id.iv_reward_category;
      ImageView ivRewardCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardCategory == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup or null check, so this step cannot break out
      // and id keeps the value set for iv_reward_category; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout llRewardsTiles = (ConstraintLayout) rootView;

      id = R.id.rewardBanner;
      CardView rewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardBanner == null) {
        break missingId;
      }

      id = R.id.rewards_disclaimer;
      TextView rewardsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDisclaimer == null) {
        break missingId;
      }

      id = R.id.rv_additional_offers;
      RecyclerView rvAdditionalOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalOffers == null) {
        break missingId;
      }

      id = R.id.rv_avibra_rewards;
      RecyclerView rvAvibraRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvAvibraRewards == null) {
        break missingId;
      }

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rv_ev_offers;
      RecyclerView rvEvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvEvOffers == null) {
        break missingId;
      }

      // From here some ids are camel case and others use underscores; each lookup uses the id
      // exactly as declared, so renaming an id in the layout needs the matching change at its
      // lookup.
      id = R.id.tvAdditionalOffers;
      TextView tvAdditionalOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalOffers == null) {
        break missingId;
      }

      id = R.id.tvClaimedOffers;
      TextView tvClaimedOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimedOffers == null) {
        break missingId;
      }

      id = R.id.tvExclusiveOffers;
      TextView tvExclusiveOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveOffers == null) {
        break missingId;
      }

      id = R.id.tvExclusiveOffersDisclaimer;
      TextView tvExclusiveOffersDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveOffersDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_perks_header;
      TextView tvPerksHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPerksHeader == null) {
        break missingId;
      }

      id = R.id.tvRetailerOffers;
      TextView tvRetailerOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerOffers == null) {
        break missingId;
      }

      id = R.id.tvRetailerSeeAll;
      TextView tvRetailerSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_reward_category_sub_title;
      TextView tvRewardCategorySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCategorySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_category_title;
      TextView tvRewardCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCategoryTitle == null) {
        break missingId;
      }

      id = R.id.view_reward_dash_list;
      RecyclerView viewRewardDashList = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardDashList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and passed alongside
      // llRewardsTiles, so both fields hold the same instance.
      return new FragmentRewardsTilesBinding((ConstraintLayout) rootView, dividerBarrier, glLeft,
          glRight, ivRewardArrow, ivRewardCategory, llRewardsTiles, rewardBanner,
          rewardsDisclaimer, rvAdditionalOffers, rvAvibraRewards, rvBenefits, rvEvOffers,
          tvAdditionalOffers, tvClaimedOffers, tvExclusiveOffers, tvExclusiveOffersDisclaimer,
          tvPerksHeader, tvRetailerOffers, tvRetailerSeeAll, tvRewardCategorySubTitle,
          tvRewardCategoryTitle, viewRewardDashList);
    }
    // Only a break leads here, so id is the last id assigned before a failed lookup, never the
    // unchecked llRewardsTiles step; getResourceName turns it into the package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
