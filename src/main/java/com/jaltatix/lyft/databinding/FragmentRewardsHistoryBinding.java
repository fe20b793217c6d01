/*
 * Holds direct references to the views of the rewards-history layout so callers reach them without
 * repeated lookups. Either inflate overload turns the layout into a view tree and hands its root
 * to bind, which finds each required child by id, wraps the included service-unavailable subtree
 * in its own binding, and passes all of them to the private constructor. Any absent child ends
 * binding with a NullPointerException naming that id, so a returned instance has every field set.
 * The fields are final and never reassigned after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class FragmentRewardsHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout whose top element is
   * another type fails with ClassCastException instead of building an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter1;

  @NonNull
  public final ConstraintLayout clFilter2;

  @NonNull
  public final ConstraintLayout clFilterView;

  /**
   * A nested binding for the included subtree rather than a raw view, so that subtree's children
   * are reached through it.
   */
  @NonNull
  public final LayoutServiceUnavailableBinding clServiceUnavailable;

  @NonNull
  public final ConstraintLayout containerCashBackSummary;

  @NonNull
  public final CardView cvCashBackSummary;

  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final ImageView ivFilter2;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvAllTimeCashBack;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvSeeCashBackSummary;

  @NonNull
  public final RecyclerView viewRewardDashList;

  /**
   * Private, so bind is the only path to an instance; it stores the references as given and checks
   * nothing, relying on bind having already rejected every null.
   */
  private FragmentRewardsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFilter1, @NonNull ConstraintLayout clFilter2,
      @NonNull ConstraintLayout clFilterView, @NonNull LayoutServiceUnavailableBinding clServiceUnavailable,
      @NonNull ConstraintLayout containerCashBackSummary, @NonNull CardView cvCashBackSummary,
      @NonNull ImageView ivFilter1, @NonNull ImageView ivFilter2, @NonNull LinearLayout llFilter,
      @NonNull TextView tvAllTimeCashBack, @NonNull TextView tvCashBack,
      @NonNull TextView tvFilter1, @NonNull TextView tvFilter2,
      @NonNull TextView tvSeeCashBackSummary, @NonNull RecyclerView viewRewardDashList) {
    this.rootView = rootView;
    this.clFilter1 = clFilter1;
    this.clFilter2 = clFilter2;
    this.clFilterView = clFilterView;
    this.clServiceUnavailable = clServiceUnavailable;
    this.containerCashBackSummary = containerCashBackSummary;
    this.cvCashBackSummary = cvCashBackSummary;
    this.ivFilter1 = ivFilter1;
    this.ivFilter2 = ivFilter2;
    this.llFilter = llFilter;
    this.tvAllTimeCashBack = tvAllTimeCashBack;
    this.tvCashBack = tvCashBack;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvSeeCashBackSummary = tvSeeCashBackSummary;
    this.viewRewardDashList = viewRewardDashList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent is still passed so the
    // root gets layout params built for it, and attaching is done by hand below because inflate
    // with attachment would return the parent, while bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_rewards_history, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup assigns id before searching, so on a break id holds the first id not found and
    // later ids go unchecked; e.g. if cl_filter_1 and cl_filter_2 exist but cl_filter_view does
    // not, the third check breaks and the error names cl_filter_view.
    missingId: {
      id = R.id.cl_filter_1;
      ConstraintLayout clFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (clFilter1 == null) {
        break missingId;
      }

      id = R.id.cl_filter_2;
      ConstraintLayout clFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (clFilter2 == null) {
        break missingId;
      }

      id = R.id.cl_filter_view;
      ConstraintLayout clFilterView = ViewBindings.findChildViewById(rootView, id);
      if (clFilterView == null) {
        break missingId;
      }

      id = R.id.cl_service_unavailable;
      View clServiceUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (clServiceUnavailable == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the found include view.
      LayoutServiceUnavailableBinding binding_clServiceUnavailable = LayoutServiceUnavailableBinding.bind(clServiceUnavailable);

      id = R.id.container_cash_back_summary;
      ConstraintLayout containerCashBackSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerCashBackSummary == null) {
        break missingId;
      }

      id = R.id.cv_cash_back_summary;
      CardView cvCashBackSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvCashBackSummary == null) {
        break missingId;
      }

      id = R.id.iv_filter_1;
      ImageView ivFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter1 == null) {
        break missingId;
      }

      id = R.id.iv_filter_2;
      ImageView ivFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter2 == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tv_all_time_cash_back;
      TextView tvAllTimeCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTimeCashBack == null) {
        break missingId;
      }

      id = R.id.tv_cash_back;
      TextView tvCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBack == null) {
        break missingId;
      }

      id = R.id.tv_filter_1;
      TextView tvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter1 == null) {
        break missingId;
      }

      id = R.id.tv_filter_2;
      TextView tvFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter2 == null) {
        break missingId;
      }

      id = R.id.tv_see_cash_back_summary;
      TextView tvSeeCashBackSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCashBackSummary == null) {
        break missingId;
      }

      id = R.id.view_reward_dash_list;
      RecyclerView viewRewardDashList = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardDashList == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast assumes the layout's root element is a
      // LinearLayout.
      return new FragmentRewardsHistoryBinding((LinearLayout) rootView, clFilter1, clFilter2,
          clFilterView, binding_clServiceUnavailable, containerCashBackSummary, cvCashBackSummary,
          ivFilter1, ivFilter2, llFilter, tvAllTimeCashBack, tvCashBack, tvFilter1, tvFilter2,
          tvSeeCashBackSummary, viewRewardDashList);
    }
    // Reached only through a break, so id is always the one assigned just before a failed lookup;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
