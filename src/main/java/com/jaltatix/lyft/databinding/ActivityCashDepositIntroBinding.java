/*
 * Binds R.layout.activity_cash_deposit_intro, rooted in a ConstraintLayout, to typed fields. The
 * fields are a ButtonPrimary, a ButtonSecondary, three TextViews, an ImageView, a ScrollView and a
 * nested toolbar binding. The inflate overloads inflate the layout and defer to bind, which
 * resolves each child by id and builds the binding only if all eight are found. Otherwise bind
 * throws a NullPointerException that names the first missing id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivityCashDepositIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnFindATMs;

  @NonNull
  public final ButtonSecondary btnGoBack;

  @NonNull
  public final TextView cashDepositHelp;

  @NonNull
  public final TextView descriptionCashDeposit;

  @NonNull
  public final ImageView imvCashDeposit;

  /**
   * Found by id among the root's descendants like every other field, so the binding holds direct
   * references whether or not other bound views sit inside this ScrollView.
   */
  @NonNull
  public final ScrollView scrollViewCashDeposit;

  @NonNull
  public final TextView titleCashDeposit;

  /**
   * A nested binding for the include; its children come from LayoutToolBarBinding.bind, which is
   * called last in bind.
   */
  @NonNull
  public final LayoutToolBarBinding toolBarCashDeposit;

  /**
   * Private and unchecked: bind is the only caller, and it passes only views it has already
   * null-checked.
   */
  private ActivityCashDepositIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnFindATMs, @NonNull ButtonSecondary btnGoBack,
      @NonNull TextView cashDepositHelp, @NonNull TextView descriptionCashDeposit,
      @NonNull ImageView imvCashDeposit, @NonNull ScrollView scrollViewCashDeposit,
      @NonNull TextView titleCashDeposit, @NonNull LayoutToolBarBinding toolBarCashDeposit) {
    this.rootView = rootView;
    this.btnFindATMs = btnFindATMs;
    this.btnGoBack = btnGoBack;
    this.cashDepositHelp = cashDepositHelp;
    this.descriptionCashDeposit = descriptionCashDeposit;
    this.imvCashDeposit = imvCashDeposit;
    this.scrollViewCashDeposit = scrollViewCashDeposit;
    this.titleCashDeposit = titleCashDeposit;
    this.toolBarCashDeposit = toolBarCashDeposit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashDepositIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashDepositIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the layout's own root and the parent is
    // used only for layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_cash_deposit_intro, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashDepositIntroBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in the order below, so the first absent id in that order is the one reported.
      id = R.id.btnFindATMs;
      // A view with this id that is not a ButtonPrimary fails with ClassCastException at this
      // assignment, because findChildViewById is generic.
      ButtonPrimary btnFindATMs = ViewBindings.findChildViewById(rootView, id);
      if (btnFindATMs == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ButtonSecondary btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.cashDepositHelp;
      TextView cashDepositHelp = ViewBindings.findChildViewById(rootView, id);
      if (cashDepositHelp == null) {
        break missingId;
      }

      id = R.id.descriptionCashDeposit;
      TextView descriptionCashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCashDeposit == null) {
        break missingId;
      }

      id = R.id.imvCashDeposit;
      ImageView imvCashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (imvCashDeposit == null) {
        break missingId;
      }

      id = R.id.scrollViewCashDeposit;
      ScrollView scrollViewCashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCashDeposit == null) {
        break missingId;
      }

      id = R.id.titleCashDeposit;
      TextView titleCashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (titleCashDeposit == null) {
        break missingId;
      }

      id = R.id.toolBarCashDeposit;
      View toolBarCashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCashDeposit == null) {
        break missingId;
      }
      // Every other view has already been checked when LayoutToolBarBinding.bind runs, so a
      // missing sibling is reported before anything inside the toolbar is examined.
      LayoutToolBarBinding binding_toolBarCashDeposit = LayoutToolBarBinding.bind(toolBarCashDeposit);

      // The root cast happens only now; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityCashDepositIntroBinding((ConstraintLayout) rootView, btnFindATMs,
          btnGoBack, cashDepositHelp, descriptionCashDeposit, imvCashDeposit,
          scrollViewCashDeposit, titleCashDeposit, binding_toolBarCashDeposit);
    }
    // Reachable only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
