/*
 * Binds the rewards-tab layout: inflate builds the tree and calls bind, which resolves the toolbar
 * include, pager, tabs, balance texts and redeem button by id and feeds them to the private
 * constructor. The toolbar include is wrapped in its own nested binding. The first missing id
 * stops binding with a NullPointerException naming it, so an instance exists only when all seven
 * references were found.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class FragmentRewardsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included toolbar, not the include's view itself; its children
   * are reached through it.
   */
  @NonNull
  public final LayoutToolBarLeftAlignedBinding llToolbar;

  @NonNull
  public final ViewPager2 rewardsTilesViewPager;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView viewMyRewardsBalance;

  @NonNull
  public final TextView viewMyRewardsBalanceSubtitle;

  /**
   * Typed as the app's own ButtonPrimary, so the view bind finds under this id must be of that
   * class or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ButtonPrimary viewMyRewardsBtnRedeem;

  @NonNull
  public final TabLayout viewMyRewardsTabs;

  private FragmentRewardsTabBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolBarLeftAlignedBinding llToolbar,
      @NonNull ViewPager2 rewardsTilesViewPager, @NonNull LinearLayout topLayout,
      @NonNull TextView viewMyRewardsBalance, @NonNull TextView viewMyRewardsBalanceSubtitle,
      @NonNull ButtonPrimary viewMyRewardsBtnRedeem, @NonNull TabLayout viewMyRewardsTabs) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.rewardsTilesViewPager = rewardsTilesViewPager;
    this.topLayout = topLayout;
    this.viewMyRewardsBalance = viewMyRewardsBalance;
    this.viewMyRewardsBalanceSubtitle = viewMyRewardsBalanceSubtitle;
    this.viewMyRewardsBtnRedeem = viewMyRewardsBtnRedeem;
    this.viewMyRewardsTabs = viewMyRewardsTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the caller adds the returned root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below instead of inside
    // inflate, since inflate with attachment would return the parent and bind must get the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_rewards_tab, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // On a break, id names the first missing view in the order below; e.g. a layout lacking
    // top_layout passes the toolbar and pager checks, stops at the third, and reports top_layout.
    missingId: {
      id = R.id.llToolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets the found toolbar view.
      LayoutToolBarLeftAlignedBinding binding_llToolbar = LayoutToolBarLeftAlignedBinding.bind(llToolbar);

      id = R.id.rewards_tiles_view_pager;
      ViewPager2 rewardsTilesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTilesViewPager == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_my_rewards_balance;
      TextView viewMyRewardsBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRewardsBalance == null) {
        break missingId;
      }

      id = R.id.view_my_rewards_balance_subtitle;
      TextView viewMyRewardsBalanceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRewardsBalanceSubtitle == null) {
        break missingId;
      }

      id = R.id.view_my_rewards_btn_redeem;
      ButtonPrimary viewMyRewardsBtnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRewardsBtnRedeem == null) {
        break missingId;
      }

      id = R.id.view_my_rewards_tabs;
      TabLayout viewMyRewardsTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewMyRewardsTabs == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; a different root element type throws
      // ClassCastException.
      return new FragmentRewardsTabBinding((LinearLayout) rootView, binding_llToolbar,
          rewardsTilesViewPager, topLayout, viewMyRewardsBalance, viewMyRewardsBalanceSubtitle,
          viewMyRewardsBtnRedeem, viewMyRewardsTabs);
    }
    // Reached only through a break, turning the failed numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
