/*
 * Binds the offers-list layout to typed references for its empty state, filter bar, tabs and list.
 * inflate builds the tree from activity_upside_offers_list and passes the root to bind. bind
 * requires each of twelve child views plus one included toolbar, checked one by one in field
 * order. The first absent ID aborts with an exception, so the private constructor only ever
 * receives non-null views.
 */
package com.jaltatix.lyft.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jaltatix.lyft.R;

public final class ActivityUpsideOffersListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEmptyStateAction;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Despite the ll prefix, this is a nested binding for the included toolbar, not a layout view.
   */
  @NonNull
  public final LayoutToolBarBinding llToolbar;

  /**
   * This is a LinearLayout; the actual tab strip is the TabLayout in viewOfferTabs.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvOfferStatusPrompt;

  @NonNull
  public final TextView tvStateSubTitle;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvUpsideFilter;

  @NonNull
  public final ImageView viewFilterClear;

  @NonNull
  public final TabLayout viewOfferTabs;

  /**
   * The list view for the offers. Adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView viewRewardUpside;

  @NonNull
  public final LinearLayout viewUpsideFilter;

  private ActivityUpsideOffersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEmptyStateAction, @NonNull LinearLayout llEmptyState,
      @NonNull LinearLayout llFilter, @NonNull LayoutToolBarBinding llToolbar,
      @NonNull LinearLayout tabLayout, @NonNull TextView tvOfferStatusPrompt,
      @NonNull TextView tvStateSubTitle, @NonNull TextView tvStateTitle,
      @NonNull TextView tvUpsideFilter, @NonNull ImageView viewFilterClear,
      @NonNull TabLayout viewOfferTabs, @NonNull RecyclerView viewRewardUpside,
      @NonNull LinearLayout viewUpsideFilter) {
    this.rootView = rootView;
    this.btnEmptyStateAction = btnEmptyStateAction;
    this.llEmptyState = llEmptyState;
    this.llFilter = llFilter;
    this.llToolbar = llToolbar;
    this.tabLayout = tabLayout;
    this.tvOfferStatusPrompt = tvOfferStatusPrompt;
    this.tvStateSubTitle = tvStateSubTitle;
    this.tvStateTitle = tvStateTitle;
    this.tvUpsideFilter = tvUpsideFilter;
    this.viewFilterClear = viewFilterClear;
    this.viewOfferTabs = viewOfferTabs;
    this.viewRewardUpside = viewRewardUpside;
    this.viewUpsideFilter = viewUpsideFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpsideOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpsideOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_upside_offers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpsideOffersListBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the code after this block. Because id is reassigned
    // before every lookup, it then holds the ID that failed.
    missingId: {
      id = R.id.btn_empty_state_action;
      TextView btnEmptyStateAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyStateAction == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // The include is first found as a plain View, then wrapped below by its own binding class.
      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null.
      LayoutToolBarBinding binding_llToolbar = LayoutToolBarBinding.bind(llToolbar);

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvOfferStatusPrompt;
      TextView tvOfferStatusPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferStatusPrompt == null) {
        break missingId;
      }

      id = R.id.tv_state_sub_title;
      TextView tvStateSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_upside_filter;
      TextView tvUpsideFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsideFilter == null) {
        break missingId;
      }

      id = R.id.view_filter_clear;
      ImageView viewFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterClear == null) {
        break missingId;
      }

      id = R.id.view_offer_tabs;
      // Typed as the Material TabLayout. The generic lookup casts the found view to this type, so
      // a different view class at this ID fails with ClassCastException.
      TabLayout viewOfferTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferTabs == null) {
        break missingId;
      }

      id = R.id.view_reward_upside;
      RecyclerView viewRewardUpside = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardUpside == null) {
        break missingId;
      }

      id = R.id.view_upside_filter;
      LinearLayout viewUpsideFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewUpsideFilter == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityUpsideOffersListBinding((ConstraintLayout) rootView, btnEmptyStateAction,
          llEmptyState, llFilter, binding_llToolbar, tabLayout, tvOfferStatusPrompt, tvStateSubTitle,
          tvStateTitle, tvUpsideFilter, viewFilterClear, viewOfferTabs, viewRewardUpside,
          viewUpsideFilter);
    }
    // Example: with every view present except view_filter_clear, the break leaves id at
    // R.id.view_filter_clear. getResourceName yields its package:id/entry name, which is appended
    // to the message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
