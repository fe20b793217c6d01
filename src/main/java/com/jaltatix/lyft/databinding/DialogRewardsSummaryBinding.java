/*
 * Holds typed references to the children of the dialog_rewards_summary layout: a header text, two
 * plain View dividers, a LinearLayout and a text view. Both inflate overloads inflate the layout
 * and hand the root to bind. bind checks each child in order and calls the private constructor
 * only once all five are present. Any absent child raises an exception naming it, so callers never
 * receive a partly filled binding.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class DialogRewardsSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogRewardSummaryHeader;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View dialogRewardsSummaryDivider1;

  @NonNull
  public final View dialogRewardsSummaryDivider2;

  @NonNull
  public final LinearLayout llDialogRewardsSummaryClose;

  @NonNull
  public final TextView tvDialogRewardsSummaryClose;

  /**
   * Reached only from bind, with every argument already null-checked.
   */
  private DialogRewardsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogRewardSummaryHeader, @NonNull View dialogRewardsSummaryDivider1,
      @NonNull View dialogRewardsSummaryDivider2, @NonNull LinearLayout llDialogRewardsSummaryClose,
      @NonNull TextView tvDialogRewardsSummaryClose) {
    this.rootView = rootView;
    this.dialogRewardSummaryHeader = dialogRewardSummaryHeader;
    this.dialogRewardsSummaryDivider1 = dialogRewardsSummaryDivider1;
    this.dialogRewardsSummaryDivider2 = dialogRewardsSummaryDivider2;
    this.llDialogRewardsSummaryClose = llDialogRewardsSummaryClose;
    this.tvDialogRewardsSummaryClose = tvDialogRewardsSummaryClose;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater cannot apply layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which bind relies on. Attaching, if
    // requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rewards_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardsSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // For instance, if the header exists but dialog_rewards_summary_divider1 is missing, the
    // second break fires. The divider2 and close views are then never looked up, and only divider1
    // is reported.
    missingId: {
      id = R.id.dialog_reward_summary_header;
      TextView dialogRewardSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardSummaryHeader == null) {
        break missingId;
      }

      id = R.id.dialog_rewards_summary_divider1;
      View dialogRewardsSummaryDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardsSummaryDivider1 == null) {
        break missingId;
      }

      id = R.id.dialog_rewards_summary_divider2;
      View dialogRewardsSummaryDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardsSummaryDivider2 == null) {
        break missingId;
      }

      id = R.id.ll_dialog_rewards_summary_close;
      LinearLayout llDialogRewardsSummaryClose = ViewBindings.findChildViewById(rootView, id);
      if (llDialogRewardsSummaryClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rewards_summary_close;
      TextView tvDialogRewardsSummaryClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRewardsSummaryClose == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogRewardsSummaryBinding((ConstraintLayout) rootView,
          dialogRewardSummaryHeader, dialogRewardsSummaryDivider1, dialogRewardsSummaryDivider2,
          llDialogRewardsSummaryClose, tvDialogRewardsSummaryClose);
    }
    // The id left over from the failed lookup becomes a package:id/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
