/*
 * Holds typed references to the twenty-three required views of the activity_savings_list layout.
 * These mix platform widgets, a FlexboxLayout, the app's own button classes and a
 * LayoutToolBarCrossBinding for the toolbar. inflate builds the layout and hands its root to bind,
 * which looks up each id in a fixed order inside a labeled block. The first absent id ends the
 * lookups and becomes a NullPointerException naming it; otherwise the private constructor receives
 * every view and the holder is returned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltatix.core.widgets.ButtonCTA;
import com.jaltatix.core.widgets.ButtonSecondarySmall;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivitySavingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the app's ButtonPrimary and ButtonSecondary classes rather than a platform
   * Button. The element under each id must be of exactly that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonPrimary btnAddFunds;

  @NonNull
  public final ButtonSecondary btnAddWithdraw;

  /**
   * btnGetStarted, btnHysa and the three filter-removal buttons share the ButtonCTA type, so a
   * layout change to any of them must keep that class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ButtonCTA btnGetStarted;

  @NonNull
  public final ButtonCTA btnHysa;

  /**
   * The rewards map screen binds its llToolbar id through LayoutToolBarBinding, but this screen
   * binds the same id name through LayoutToolBarCrossBinding, so the toolbar here must meet that
   * other holder's required views.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  /**
   * Empty-state and prompt containers such as this one are still required. Lookup by id finds
   * views whatever their visibility, so a layout may hide them with GONE but must not remove them.
   */
  @NonNull
  public final LinearLayout noTransactions;

  @NonNull
  public final TextView tvAccountClosureDescription;

  @NonNull
  public final TextView tvAccountClosureTitle;

  @NonNull
  public final TextView tvEmptyHistoryDesc;

  @NonNull
  public final TextView tvEmptyHistoryTitle;

  @NonNull
  public final TextView tvPromptDescription;

  @NonNull
  public final TextView tvPromptTitle;

  @NonNull
  public final ConstraintLayout viewAccountClosureCard;

  @NonNull
  public final ConstraintLayout viewAlertPromptHighSavings;

  /**
   * The filter-removal buttons and the clear button are searched from rootView like every other
   * field, so bind finds them whether or not they sit inside this FlexboxLayout.
   */
  @NonNull
  public final FlexboxLayout viewSavingsTrxAppliedFilter;

  @NonNull
  public final ButtonSecondarySmall viewSavingsTrxAppliedFilterClear;

  @NonNull
  public final ButtonCTA viewSavingsTrxAppliedFilterRemoveDate;

  @NonNull
  public final ButtonCTA viewSavingsTrxAppliedFilterRemoveDesc;

  @NonNull
  public final ButtonCTA viewSavingsTrxAppliedFilterRemoveTransactionType;

  @NonNull
  public final RecyclerView viewSavingsTrxList;

  @NonNull
  public final TextView viewSavingsTrxListBalance;

  @NonNull
  public final LinearLayout viewSavingsTrxListBalanceContainer;

  /**
   * Both balance containers are required at once, so a layout that keeps only the horizontal or
   * only the vertical one fails bind.
   */
  @NonNull
  public final LinearLayout viewSavingsTrxListBalanceContainerVertical;

  /**
   * Takes twenty-four parameters in field order, and bind passes them by position. Several
   * adjacent parameters share a type, such as the TextViews and the ButtonCTAs, so reordering
   * arguments would swap views without any compile error.
   */
  private ActivitySavingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnAddFunds, @NonNull ButtonSecondary btnAddWithdraw,
      @NonNull ButtonCTA btnGetStarted, @NonNull ButtonCTA btnHysa,
      @NonNull LayoutToolBarCrossBinding llToolbar, @NonNull LinearLayout noTransactions,
      @NonNull TextView tvAccountClosureDescription, @NonNull TextView tvAccountClosureTitle,
      @NonNull TextView tvEmptyHistoryDesc, @NonNull TextView tvEmptyHistoryTitle,
      @NonNull TextView tvPromptDescription, @NonNull TextView tvPromptTitle,
      @NonNull ConstraintLayout viewAccountClosureCard,
      @NonNull ConstraintLayout viewAlertPromptHighSavings,
      @NonNull FlexboxLayout viewSavingsTrxAppliedFilter,
      @NonNull ButtonSecondarySmall viewSavingsTrxAppliedFilterClear,
      @NonNull ButtonCTA viewSavingsTrxAppliedFilterRemoveDate,
      @NonNull ButtonCTA viewSavingsTrxAppliedFilterRemoveDesc,
      @NonNull ButtonCTA viewSavingsTrxAppliedFilterRemoveTransactionType,
      @NonNull RecyclerView viewSavingsTrxList, @NonNull TextView viewSavingsTrxListBalance,
      @NonNull LinearLayout viewSavingsTrxListBalanceContainer,
      @NonNull LinearLayout viewSavingsTrxListBalanceContainerVertical) {
    this.rootView = rootView;
    this.btnAddFunds = btnAddFunds;
    this.btnAddWithdraw = btnAddWithdraw;
    this.btnGetStarted = btnGetStarted;
    this.btnHysa = btnHysa;
    this.llToolbar = llToolbar;
    this.noTransactions = noTransactions;
    this.tvAccountClosureDescription = tvAccountClosureDescription;
    this.tvAccountClosureTitle = tvAccountClosureTitle;
    this.tvEmptyHistoryDesc = tvEmptyHistoryDesc;
    this.tvEmptyHistoryTitle = tvEmptyHistoryTitle;
    this.tvPromptDescription = tvPromptDescription;
    this.tvPromptTitle = tvPromptTitle;
    this.viewAccountClosureCard = viewAccountClosureCard;
    this.viewAlertPromptHighSavings = viewAlertPromptHighSavings;
    this.viewSavingsTrxAppliedFilter = viewSavingsTrxAppliedFilter;
    this.viewSavingsTrxAppliedFilterClear = viewSavingsTrxAppliedFilterClear;
    this.viewSavingsTrxAppliedFilterRemoveDate = viewSavingsTrxAppliedFilterRemoveDate;
    this.viewSavingsTrxAppliedFilterRemoveDesc = viewSavingsTrxAppliedFilterRemoveDesc;
    this.viewSavingsTrxAppliedFilterRemoveTransactionType = viewSavingsTrxAppliedFilterRemoveTransactionType;
    this.viewSavingsTrxList = viewSavingsTrxList;
    this.viewSavingsTrxListBalance = viewSavingsTrxListBalance;
    this.viewSavingsTrxListBalanceContainer = viewSavingsTrxListBalanceContainer;
    this.viewSavingsTrxListBalanceContainerVertical = viewSavingsTrxListBalanceContainerVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: with a null parent the root receives no layout
    // params, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so the explicit addView below decides attachment.
    // Because addView runs before bind, a bind failure leaves the root already added to parent. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_savings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are missing. For example, if both
    // tvPromptTitle and viewSavingsTrxList are absent, the block breaks at tvPromptTitle, the
    // twelfth lookup, and the list is never searched.
    missingId: {
      id = R.id.btnAddFunds;
      ButtonPrimary btnAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFunds == null) {
        break missingId;
      }

      id = R.id.btnAddWithdraw;
      ButtonSecondary btnAddWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWithdraw == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      ButtonCTA btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnHysa;
      ButtonCTA btnHysa = ViewBindings.findChildViewById(rootView, id);
      if (btnHysa == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Any exception from LayoutToolBarCrossBinding.bind propagates uncaught. It preempts the
      // checks of the remaining eighteen ids, since this nested bind runs right after the fifth
      // lookup.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.noTransactions;
      LinearLayout noTransactions = ViewBindings.findChildViewById(rootView, id);
      if (noTransactions == null) {
        break missingId;
      }

      id = R.id.tvAccountClosureDescription;
      TextView tvAccountClosureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountClosureDescription == null) {
        break missingId;
      }

      id = R.id.tvAccountClosureTitle;
      TextView tvAccountClosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountClosureTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyHistoryDesc;
      TextView tvEmptyHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyHistoryTitle;
      TextView tvEmptyHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvPromptDescription;
      TextView tvPromptDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptDescription == null) {
        break missingId;
      }

      id = R.id.tvPromptTitle;
      TextView tvPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTitle == null) {
        break missingId;
      }

      id = R.id.viewAccountClosureCard;
      ConstraintLayout viewAccountClosureCard = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountClosureCard == null) {
        break missingId;
      }

      id = R.id.viewAlertPromptHighSavings;
      ConstraintLayout viewAlertPromptHighSavings = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertPromptHighSavings == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxAppliedFilter;
      // findChildViewById walks rootView's descendants depth-first and returns the first match, so
      // if this id appeared twice in the layout, only the earlier occurrence would be bound.
      FlexboxLayout viewSavingsTrxAppliedFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxAppliedFilter == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxAppliedFilterClear;
      ButtonSecondarySmall viewSavingsTrxAppliedFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxAppliedFilterClear == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxAppliedFilterRemoveDate;
      ButtonCTA viewSavingsTrxAppliedFilterRemoveDate = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxAppliedFilterRemoveDate == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxAppliedFilterRemoveDesc;
      ButtonCTA viewSavingsTrxAppliedFilterRemoveDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxAppliedFilterRemoveDesc == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxAppliedFilterRemoveTransactionType;
      ButtonCTA viewSavingsTrxAppliedFilterRemoveTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxAppliedFilterRemoveTransactionType == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxList;
      RecyclerView viewSavingsTrxList = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxList == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxListBalance;
      TextView viewSavingsTrxListBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxListBalance == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxListBalanceContainer;
      LinearLayout viewSavingsTrxListBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxListBalanceContainer == null) {
        break missingId;
      }

      id = R.id.viewSavingsTrxListBalanceContainerVertical;
      LinearLayout viewSavingsTrxListBalanceContainerVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewSavingsTrxListBalanceContainerVertical == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after all twenty-three lookups, so a root
      // of another type yields ClassCastException instead of the missing-view message.
      return new ActivitySavingsListBinding((ConstraintLayout) rootView, btnAddFunds, btnAddWithdraw,
          btnGetStarted, btnHysa, binding_llToolbar, noTransactions, tvAccountClosureDescription,
          tvAccountClosureTitle, tvEmptyHistoryDesc, tvEmptyHistoryTitle, tvPromptDescription,
          tvPromptTitle, viewAccountClosureCard, viewAlertPromptHighSavings,
          viewSavingsTrxAppliedFilter, viewSavingsTrxAppliedFilterClear,
          viewSavingsTrxAppliedFilterRemoveDate, viewSavingsTrxAppliedFilterRemoveDesc,
          viewSavingsTrxAppliedFilterRemoveTransactionType, viewSavingsTrxList,
          viewSavingsTrxListBalance, viewSavingsTrxListBalanceContainer,
          viewSavingsTrxListBalanceContainerVertical);
    }
    // getResourceName turns the numeric id left by the last break into a package-qualified name.
    // For example, the message ends in id/viewSavingsTrxList when that list is the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
