/*
 * Holds typed references to the views with ids that the wallet screen layout must contain, so
 * callers reach them as fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.fragment_wallet and hands its root to bind, and bind can also be called alone on a tree
 * inflated elsewhere. bind resolves each required id under the root in a fixed order and wraps
 * five included sub-layouts in their own binding classes. Only after all of that does it call the
 * private constructor, so every field of a returned object is set. If a required view is absent,
 * bind throws a NullPointerException naming the first missing id rather than returning a partial
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltatix.lyft.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and
 * assigned once there, so a binding never changes which views it points to after creation.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; in this class it is the same object as
   * fragmentWalletSwipRefreshContainer, because bind passes rootView for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final View accountDivider;

  @NonNull
  public final TextView balanceProtectionActiveTagView;

  @NonNull
  public final TextView balanceProtectionEligibleAmountTagView;

  @NonNull
  public final TextView balanceProtectionOverdueApproachingTagView;

  @NonNull
  public final TextView balanceProtectionOverdueTagView;

  @NonNull
  public final ConstraintLayout clNearbyCashback;

  @NonNull
  public final ConstraintLayout containerCheckingBalance;

  @NonNull
  public final ConstraintLayout containerHighSavings;

  @NonNull
  public final ConstraintLayout containerRewardBalancing;

  @NonNull
  public final ConstraintLayout containerSavings;

  @NonNull
  public final TextView dashCardCheckingBalanceAmount;

  @NonNull
  public final TextView dashCardCheckingBalanceTitle;

  @NonNull
  public final TextView dashCardHighSavingsAmount;

  @NonNull
  public final TextView dashCardHighSavingsTitle;

  @NonNull
  public final TextView dashCardRewardAmount;

  @NonNull
  public final TextView dashCardRewardTitle;

  @NonNull
  public final TextView dashCardSavingsAmount;

  @NonNull
  public final TextView dashCardSavingsTitle;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always aliases rootView
   * rather than a child view.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentWalletSwipRefreshContainer;

  /**
   * A nested binding rather than a view: bind finds the included layout's root under
   * in_app_notification_banner and wraps it, so the banner's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutInAppBannerBinding inAppNotificationBanner;

  @NonNull
  public final ImageView ivHighSavingsAddAccount;

  @NonNull
  public final ImageView ivRewardSee;

  @NonNull
  public final ImageView ivSavingsAddAccount;

  @NonNull
  public final ImageView ivTransactionsList;

  @NonNull
  public final ImageView ivUserAvibraStatus;

  /**
   * Also a nested binding built from an included layout, in the same way as
   * inAppNotificationBanner.
   */
  @NonNull
  public final RatingCardBinding llRatingCard;

  @NonNull
  public final LayoutVirtualCardTileBinding llVirtualCard;

  @NonNull
  public final TextView quickService1;

  @NonNull
  public final TextView quickService2;

  @NonNull
  public final TextView quickService3;

  @NonNull
  public final LinearLayout quickServiceLayout;

  @NonNull
  public final View rewardDivider;

  @NonNull
  public final RecyclerView rvUpsideCategories;

  /**
   * Like llRatingCard and llVirtualCard, this and spendInsights hold binding objects for included
   * layouts, not the include views found by id.
   */
  @NonNull
  public final DashboardSetUpSavingsAccountBinding setupSavingsAccountTile;

  @NonNull
  public final DashboardSpendInsightsBinding spendInsights;

  @NonNull
  public final TextView tvClaimedOffers;

  @NonNull
  public final TextView tvGetSetup;

  @NonNull
  public final TextView tvNearbyCashback;

  @NonNull
  public final TextView tvQuickServices;

  @NonNull
  public final TextView tvSpendInsights;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager2 vpDashboardCarousel;

  /**
   * Parameters follow the field declaration order, and bind passes its arguments by position, so
   * adding or moving a field means changing this list and the call at the end of bind in the same
   * place.
   */
  private FragmentWalletBinding(@NonNull SwipeRefreshLayout rootView, @NonNull View accountDivider,
      @NonNull TextView balanceProtectionActiveTagView,
      @NonNull TextView balanceProtectionEligibleAmountTagView,
      @NonNull TextView balanceProtectionOverdueApproachingTagView,
      @NonNull TextView balanceProtectionOverdueTagView,
      @NonNull ConstraintLayout clNearbyCashback,
      @NonNull ConstraintLayout containerCheckingBalance,
      @NonNull ConstraintLayout containerHighSavings,
      @NonNull ConstraintLayout containerRewardBalancing,
      @NonNull ConstraintLayout containerSavings, @NonNull TextView dashCardCheckingBalanceAmount,
      @NonNull TextView dashCardCheckingBalanceTitle,
      @NonNull TextView dashCardHighSavingsAmount, @NonNull TextView dashCardHighSavingsTitle,
      @NonNull TextView dashCardRewardAmount, @NonNull TextView dashCardRewardTitle,
      @NonNull TextView dashCardSavingsAmount, @NonNull TextView dashCardSavingsTitle,
      @NonNull SwipeRefreshLayout fragmentWalletSwipRefreshContainer,
      @NonNull LayoutInAppBannerBinding inAppNotificationBanner,
      @NonNull ImageView ivHighSavingsAddAccount, @NonNull ImageView ivRewardSee,
      @NonNull ImageView ivSavingsAddAccount, @NonNull ImageView ivTransactionsList,
      @NonNull ImageView ivUserAvibraStatus, @NonNull RatingCardBinding llRatingCard,
      @NonNull LayoutVirtualCardTileBinding llVirtualCard, @NonNull TextView quickService1,
      @NonNull TextView quickService2, @NonNull TextView quickService3,
      @NonNull LinearLayout quickServiceLayout, @NonNull View rewardDivider,
      @NonNull RecyclerView rvUpsideCategories,
      @NonNull DashboardSetUpSavingsAccountBinding setupSavingsAccountTile,
      @NonNull DashboardSpendInsightsBinding spendInsights, @NonNull TextView tvClaimedOffers,
      @NonNull TextView tvGetSetup, @NonNull TextView tvNearbyCashback,
      @NonNull TextView tvQuickServices, @NonNull TextView tvSpendInsights,
      @NonNull TextView userName, @NonNull ViewPager2 vpDashboardCarousel) {
    // No null checks are made here; bind only reaches the constructor call after every lookup has
    // returned non-null, which is what keeps the @NonNull promises on the fields.
    this.rootView = rootView;
    this.accountDivider = accountDivider;
    this.balanceProtectionActiveTagView = balanceProtectionActiveTagView;
    this.balanceProtectionEligibleAmountTagView = balanceProtectionEligibleAmountTagView;
    this.balanceProtectionOverdueApproachingTagView = balanceProtectionOverdueApproachingTagView;
    this.balanceProtectionOverdueTagView = balanceProtectionOverdueTagView;
    this.clNearbyCashback = clNearbyCashback;
    this.containerCheckingBalance = containerCheckingBalance;
    this.containerHighSavings = containerHighSavings;
    this.containerRewardBalancing = containerRewardBalancing;
    this.containerSavings = containerSavings;
    this.dashCardCheckingBalanceAmount = dashCardCheckingBalanceAmount;
    this.dashCardCheckingBalanceTitle = dashCardCheckingBalanceTitle;
    this.dashCardHighSavingsAmount = dashCardHighSavingsAmount;
    this.dashCardHighSavingsTitle = dashCardHighSavingsTitle;
    this.dashCardRewardAmount = dashCardRewardAmount;
    this.dashCardRewardTitle = dashCardRewardTitle;
    this.dashCardSavingsAmount = dashCardSavingsAmount;
    this.dashCardSavingsTitle = dashCardSavingsTitle;
    this.fragmentWalletSwipRefreshContainer = fragmentWalletSwipRefreshContainer;
    this.inAppNotificationBanner = inAppNotificationBanner;
    this.ivHighSavingsAddAccount = ivHighSavingsAddAccount;
    this.ivRewardSee = ivRewardSee;
    this.ivSavingsAddAccount = ivSavingsAddAccount;
    this.ivTransactionsList = ivTransactionsList;
    this.ivUserAvibraStatus = ivUserAvibraStatus;
    this.llRatingCard = llRatingCard;
    this.llVirtualCard = llVirtualCard;
    this.quickService1 = quickService1;
    this.quickService2 = quickService2;
    this.quickService3 = quickService3;
    this.quickServiceLayout = quickServiceLayout;
    this.rewardDivider = rewardDivider;
    this.rvUpsideCategories = rvUpsideCategories;
    this.setupSavingsAccountTile = setupSavingsAccountTile;
    this.spendInsights = spendInsights;
    this.tvClaimedOffers = tvClaimedOffers;
    this.tvGetSetup = tvGetSetup;
    this.tvNearbyCashback = tvNearbyCashback;
    this.tvQuickServices = tvQuickServices;
    this.tvSpendInsights = tvSpendInsights;
    this.userName = userName;
    this.vpDashboardCarousel = vpDashboardCarousel;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get a SwipeRefreshLayout without
   * casting.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // root's layout_ attributes from the XML are not applied, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. parent is still
    // passed so the root gets layout parameters that suit that container. Attaching separately
    // keeps the returned view the layout's own root rather than parent, which bind depends on for
    // its root cast and child lookups.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent this addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding, so if bind throws, the root stays attached to parent.
    return bind(root);
  }

  /**
   * rootView must itself be a SwipeRefreshLayout, or the casts below throw ClassCastException; any
   * tree inflated from this layout qualifies, whoever inflated it.
   */
  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step stores the id before its lookup and breaks out of this labelled block on null. The
    // return at the end of the block is reached only when every lookup succeeds; any break falls
    // through to the code that builds the error message.
    missingId: {
      id = R.id.account_divider;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is assigned to the declared local type, so a view found under this id but of
      // another class throws ClassCastException here instead of yielding null.
      View accountDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDivider == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several views are missing only the first in this
      // sequence is reported. For example, if both balance_protection_active_tag_view and
      // dash_card_reward_amount are absent, the exception names
      // balance_protection_active_tag_view.
      id = R.id.balance_protection_active_tag_view;
      TextView balanceProtectionActiveTagView = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionActiveTagView == null) {
        break missingId;
      }

      id = R.id.balance_protection_eligible_amount_tag_view;
      TextView balanceProtectionEligibleAmountTagView = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionEligibleAmountTagView == null) {
        break missingId;
      }

      id = R.id.balance_protection_overdue_approaching_tag_view;
      TextView balanceProtectionOverdueApproachingTagView = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionOverdueApproachingTagView == null) {
        break missingId;
      }

      id = R.id.balance_protection_overdue_tag_view;
      TextView balanceProtectionOverdueTagView = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionOverdueTagView == null) {
        break missingId;
      }

      id = R.id.clNearbyCashback;
      ConstraintLayout clNearbyCashback = ViewBindings.findChildViewById(rootView, id);
      if (clNearbyCashback == null) {
        break missingId;
      }

      id = R.id.container_checking_balance;
      ConstraintLayout containerCheckingBalance = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckingBalance == null) {
        break missingId;
      }

      id = R.id.container_high_savings;
      ConstraintLayout containerHighSavings = ViewBindings.findChildViewById(rootView, id);
      if (containerHighSavings == null) {
        break missingId;
      }

      id = R.id.container_reward_balancing;
      ConstraintLayout containerRewardBalancing = ViewBindings.findChildViewById(rootView, id);
      if (containerRewardBalancing == null) {
        break missingId;
      }

      id = R.id.container_savings;
      ConstraintLayout containerSavings = ViewBindings.findChildViewById(rootView, id);
      if (containerSavings == null) {
        break missingId;
      }

      // Each dashboard card's amount and title texts are looked up separately and both are
      // required, so a card lacking either one fails the whole bind.
      id = R.id.dash_card_checking_balance_amount;
      TextView dashCardCheckingBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (dashCardCheckingBalanceAmount == null) {
        break missingId;
      }

      id = R.id.dash_card_checking_balance_title;
      TextView dashCardCheckingBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashCardCheckingBalanceTitle == null) {
        break missingId;
      }

      id = R.id.dash_card_high_savings_amount;
      TextView dashCardHighSavingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (dashCardHighSavingsAmount == null) {
        break missingId;
      }

      id = R.id.dash_card_high_savings_title;
      TextView dashCardHighSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashCardHighSavingsTitle == null) {
        break missingId;
      }

      id = R.id.dash_card_reward_amount;
      TextView dashCardRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (dashCardRewardAmount == null) {
        break missingId;
      }

      id = R.id.dash_card_reward_title;
      TextView dashCardRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashCardRewardTitle == null) {
        break missingId;
      }

      id = R.id.dash_card_savings_amount;
      TextView dashCardSavingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (dashCardSavingsAmount == null) {
        break missingId;
      }

      id = R.id.dash_card_savings_title;
      TextView dashCardSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashCardSavingsTitle == null) {
        break missingId;
      }

      // The container's id is the root's own, which a search of the children would not find, so
      // the root is cast instead. id is not set here because this step cannot break out of the
      // block.
      SwipeRefreshLayout fragmentWalletSwipRefreshContainer = (SwipeRefreshLayout) rootView;

      // An included layout is first found as a plain View by its include id and then handed to its
      // own binding class. That nested bind runs before the remaining lookups, so any exception it
      // raises leaves this method before later ids are checked.
      id = R.id.in_app_notification_banner;
      View inAppNotificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (inAppNotificationBanner == null) {
        break missingId;
      }
      LayoutInAppBannerBinding binding_inAppNotificationBanner = LayoutInAppBannerBinding.bind(inAppNotificationBanner);

      id = R.id.iv_high_savings_add_account;
      ImageView ivHighSavingsAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivHighSavingsAddAccount == null) {
        break missingId;
      }

      id = R.id.iv_reward_see;
      ImageView ivRewardSee = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardSee == null) {
        break missingId;
      }

      id = R.id.iv_savings_add_account;
      ImageView ivSavingsAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSavingsAddAccount == null) {
        break missingId;
      }

      id = R.id.iv_transactions_list;
      ImageView ivTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionsList == null) {
        break missingId;
      }

      id = R.id.iv_user_avibra_status;
      ImageView ivUserAvibraStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvibraStatus == null) {
        break missingId;
      }

      // Same two-step pattern as the banner: the view under ll_rating_card must exist, and only
      // then is it wrapped in RatingCardBinding.
      id = R.id.ll_rating_card;
      View llRatingCard = ViewBindings.findChildViewById(rootView, id);
      if (llRatingCard == null) {
        break missingId;
      }
      RatingCardBinding binding_llRatingCard = RatingCardBinding.bind(llRatingCard);

      id = R.id.ll_virtual_card;
      View llVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (llVirtualCard == null) {
        break missingId;
      }
      LayoutVirtualCardTileBinding binding_llVirtualCard = LayoutVirtualCardTileBinding.bind(llVirtualCard);

      // The three quick-service texts and their LinearLayout are each required by id; the search
      // covers all descendants of the root, so their position inside quickServiceLayout does not
      // matter to binding.
      id = R.id.quickService1;
      TextView quickService1 = ViewBindings.findChildViewById(rootView, id);
      if (quickService1 == null) {
        break missingId;
      }

      id = R.id.quickService2;
      TextView quickService2 = ViewBindings.findChildViewById(rootView, id);
      if (quickService2 == null) {
        break missingId;
      }

      id = R.id.quickService3;
      TextView quickService3 = ViewBindings.findChildViewById(rootView, id);
      if (quickService3 == null) {
        break missingId;
      }

      id = R.id.quickServiceLayout;
      LinearLayout quickServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickServiceLayout == null) {
        break missingId;
      }

      id = R.id.reward_divider;
      View rewardDivider = ViewBindings.findChildViewById(rootView, id);
      if (rewardDivider == null) {
        break missingId;
      }

      // Only the presence and type of the RecyclerView are checked here; this class attaches no
      // adapter or layout manager to it.
      id = R.id.rvUpsideCategories;
      RecyclerView rvUpsideCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvUpsideCategories == null) {
        break missingId;
      }

      // Included tile handled like the banner: the view must exist before
      // DashboardSetUpSavingsAccountBinding.bind is called on it.
      id = R.id.setup_savings_account_tile;
      View setupSavingsAccountTile = ViewBindings.findChildViewById(rootView, id);
      if (setupSavingsAccountTile == null) {
        break missingId;
      }
      DashboardSetUpSavingsAccountBinding binding_setupSavingsAccountTile = DashboardSetUpSavingsAccountBinding.bind(setupSavingsAccountTile);

      id = R.id.spend_insights;
      View spendInsights = ViewBindings.findChildViewById(rootView, id);
      if (spendInsights == null) {
        break missingId;
      }
      DashboardSpendInsightsBinding binding_spendInsights = DashboardSpendInsightsBinding.bind(spendInsights);

      id = R.id.tvClaimedOffers;
      TextView tvClaimedOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimedOffers == null) {
        break missingId;
      }

      id = R.id.tv_get_setup;
      TextView tvGetSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSetup == null) {
        break missingId;
      }

      id = R.id.tvNearbyCashback;
      TextView tvNearbyCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyCashback == null) {
        break missingId;
      }

      id = R.id.tvQuickServices;
      TextView tvQuickServices = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickServices == null) {
        break missingId;
      }

      id = R.id.tv_spend_insights;
      TextView tvSpendInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendInsights == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id in the block resolved to a view of the
      // expected type.
      id = R.id.vpDashboardCarousel;
      ViewPager2 vpDashboardCarousel = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboardCarousel == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order exactly. The first argument and
      // fragmentWalletSwipRefreshContainer are the same root object, and the nested layouts are
      // passed as their binding objects, not as the raw views found above.
      return new FragmentWalletBinding((SwipeRefreshLayout) rootView, accountDivider,
          balanceProtectionActiveTagView, balanceProtectionEligibleAmountTagView,
          balanceProtectionOverdueApproachingTagView, balanceProtectionOverdueTagView,
          clNearbyCashback, containerCheckingBalance, containerHighSavings, containerRewardBalancing,
          containerSavings, dashCardCheckingBalanceAmount, dashCardCheckingBalanceTitle,
          dashCardHighSavingsAmount, dashCardHighSavingsTitle, dashCardRewardAmount,
          dashCardRewardTitle, dashCardSavingsAmount, dashCardSavingsTitle,
          fragmentWalletSwipRefreshContainer, binding_inAppNotificationBanner,
          ivHighSavingsAddAccount, ivRewardSee, ivSavingsAddAccount, ivTransactionsList,
          ivUserAvibraStatus, binding_llRatingCard, binding_llVirtualCard, quickService1,
          quickService2, quickService3, quickServiceLayout, rewardDivider, rvUpsideCategories,
          binding_setupSavingsAccountTile, binding_spendInsights, tvClaimedOffers, tvGetSetup,
          tvNearbyCashback, tvQuickServices, tvSpendInsights, userName, vpDashboardCarousel);
    }
    // Reached only through a break. getResourceName turns the stored integer id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // binding with unresolved views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
