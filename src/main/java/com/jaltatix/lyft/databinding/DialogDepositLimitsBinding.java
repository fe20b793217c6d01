/*
 * Binds the dialog_deposit_limits layout: a LinearLayout root, one ButtonPrimary and four
 * TextViews. inflate creates the tree and hands it to bind; bind can also wrap a tree inflated
 * elsewhere. bind finds the five children by id in the order the fields are declared and throws on
 * the first one missing, so every public field is non-null once construction succeeds.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogDepositLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonPrimary dialogDepositLimitButton;

  /**
   * Daily and monthly prompts come in pairs, 1 and 2; all four are separate required views, and
   * none is optional.
   */
  @NonNull
  public final TextView dialogDepositLimitDailyPrompt1;

  @NonNull
  public final TextView dialogDepositLimitDailyPrompt2;

  @NonNull
  public final TextView dialogDepositLimitMonthlyPrompt1;

  @NonNull
  public final TextView dialogDepositLimitMonthlyPrompt2;

  private DialogDepositLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonPrimary dialogDepositLimitButton,
      @NonNull TextView dialogDepositLimitDailyPrompt1,
      @NonNull TextView dialogDepositLimitDailyPrompt2,
      @NonNull TextView dialogDepositLimitMonthlyPrompt1,
      @NonNull TextView dialogDepositLimitMonthlyPrompt2) {
    this.rootView = rootView;
    this.dialogDepositLimitButton = dialogDepositLimitButton;
    this.dialogDepositLimitDailyPrompt1 = dialogDepositLimitDailyPrompt1;
    this.dialogDepositLimitDailyPrompt2 = dialogDepositLimitDailyPrompt2;
    this.dialogDepositLimitMonthlyPrompt1 = dialogDepositLimitMonthlyPrompt1;
    this.dialogDepositLimitMonthlyPrompt2 = dialogDepositLimitMonthlyPrompt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no LayoutParams
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the parent is passed only so the root
    // gets matching LayoutParams, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_deposit_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositLimitsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null from any lookup breaks out to the throw, skipping the later lookups
    // and the constructor.
    missingId: {
      // Because id is reassigned before every lookup, after a break it holds the id that failed.
      // For example, if only monthly_prompt_2 is missing, the first four lookups pass and id is
      // R.id.dialog_deposit_limit_monthly_prompt_2 at the throw.
      id = R.id.dialog_deposit_limit_button;
      ButtonPrimary dialogDepositLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDepositLimitButton == null) {
        break missingId;
      }

      id = R.id.dialog_deposit_limit_daily_prompt_1;
      TextView dialogDepositLimitDailyPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDepositLimitDailyPrompt1 == null) {
        break missingId;
      }

      id = R.id.dialog_deposit_limit_daily_prompt_2;
      TextView dialogDepositLimitDailyPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDepositLimitDailyPrompt2 == null) {
        break missingId;
      }

      id = R.id.dialog_deposit_limit_monthly_prompt_1;
      TextView dialogDepositLimitMonthlyPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDepositLimitMonthlyPrompt1 == null) {
        break missingId;
      }

      id = R.id.dialog_deposit_limit_monthly_prompt_2;
      TextView dialogDepositLimitMonthlyPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDepositLimitMonthlyPrompt2 == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogDepositLimitsBinding((LinearLayout) rootView, dialogDepositLimitButton,
          dialogDepositLimitDailyPrompt1, dialogDepositLimitDailyPrompt2,
          dialogDepositLimitMonthlyPrompt1, dialogDepositLimitMonthlyPrompt2);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
