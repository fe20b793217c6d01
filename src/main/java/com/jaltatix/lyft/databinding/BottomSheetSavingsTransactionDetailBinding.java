/*
 * Wraps the bottom_sheet_savings_transaction_detail layout and exposes its ConstraintLayout root
 * plus sixteen named child views as final fields. Both inflate overloads create the view tree and
 * end in bind. bind looks each required id up under the root in alphabetical order of the id
 * names. It keeps the toolbar child as a nested LayoutToolBarCrossBinding and builds the object
 * only when every lookup has succeeded. The first id that cannot be found stops the lookups and
 * becomes a NullPointerException naming that resource, so an instance never holds a null view.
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

public final class BottomSheetSavingsTransactionDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, filled by casting the view given to bind to ConstraintLayout
   * and handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the binding object for the included toolbar rather than the raw view, so the toolbar's
   * children are reached through this nested binding.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  @NonNull
  public final ConstraintLayout llTransactionTotal;

  @NonNull
  public final ConstraintLayout llViewTransactionDepositedDate;

  @NonNull
  public final ConstraintLayout llViewTransactionFrom;

  @NonNull
  public final ConstraintLayout llViewTransactionReferenceNumber;

  @NonNull
  public final ConstraintLayout llViewTransactionTo;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tvTransactionTotal;

  @NonNull
  public final LinearLayout viewRewardTransactionInfoDescription;

  @NonNull
  public final TextView viewTransactionDepositedDate;

  @NonNull
  public final TextView viewTransactionDepositedDateLabel;

  @NonNull
  public final TextView viewTransactionDetailStatus;

  @NonNull
  public final TextView viewTransactionFrom;

  @NonNull
  public final TextView viewTransactionLabel;

  @NonNull
  public final TextView viewTransactionReferenceNumber;

  @NonNull
  public final TextView viewTransactionTo;

  /**
   * Private, so instances come only from bind, which passes the views in exactly this parameter
   * order; many parameters share the TextView or ConstraintLayout type, so swapped arguments would
   * still compile and would silently mix up the fields.
   */
  private BottomSheetSavingsTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarCrossBinding llToolbar, @NonNull ConstraintLayout llTransactionTotal,
      @NonNull ConstraintLayout llViewTransactionDepositedDate,
      @NonNull ConstraintLayout llViewTransactionFrom,
      @NonNull ConstraintLayout llViewTransactionReferenceNumber,
      @NonNull ConstraintLayout llViewTransactionTo, @NonNull TextView summary,
      @NonNull TextView tvTransactionTotal,
      @NonNull LinearLayout viewRewardTransactionInfoDescription,
      @NonNull TextView viewTransactionDepositedDate,
      @NonNull TextView viewTransactionDepositedDateLabel,
      @NonNull TextView viewTransactionDetailStatus, @NonNull TextView viewTransactionFrom,
      @NonNull TextView viewTransactionLabel, @NonNull TextView viewTransactionReferenceNumber,
      @NonNull TextView viewTransactionTo) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.llTransactionTotal = llTransactionTotal;
    this.llViewTransactionDepositedDate = llViewTransactionDepositedDate;
    this.llViewTransactionFrom = llViewTransactionFrom;
    this.llViewTransactionReferenceNumber = llViewTransactionReferenceNumber;
    this.llViewTransactionTo = llViewTransactionTo;
    this.summary = summary;
    this.tvTransactionTotal = tvTransactionTotal;
    this.viewRewardTransactionInfoDescription = viewRewardTransactionInfoDescription;
    this.viewTransactionDepositedDate = viewTransactionDepositedDate;
    this.viewTransactionDepositedDateLabel = viewTransactionDepositedDateLabel;
    this.viewTransactionDetailStatus = viewTransactionDetailStatus;
    this.viewTransactionFrom = viewTransactionFrom;
    this.viewTransactionLabel = viewTransactionLabel;
    this.viewTransactionReferenceNumber = viewTransactionReferenceNumber;
    this.viewTransactionTo = viewTransactionTo;
  }

  /**
   * Returns the root that bind received, which is the view a caller adds to or finds in the view
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is left detached and the caller must place
   * getRoot() into a view tree itself.
   */
  @NonNull
  public static BottomSheetSavingsTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater so layout parameters are generated for it, but
   * attaching is always done here and not by the inflater; when attachToParent is true the parent
   * must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetSavingsTransactionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_savings_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is found below rootView, and otherwise throws a
   * NullPointerException; rootView itself must be a ConstraintLayout, or the cast at the end
   * throws ClassCastException.
   */
  @NonNull
  public static BottomSheetSavingsTransactionDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the error path with id still set to the view that was missing.
    missingId: {
      id = R.id.ll_toolbar;
      // Fetched as a plain View because it is only handed on to LayoutToolBarCrossBinding.bind.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested binding is created here, before the remaining lookups, and the object it
      // returns, not the View, is what the field stores.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.ll_transaction_total;
      ConstraintLayout llTransactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionTotal == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_deposited_date;
      ConstraintLayout llViewTransactionDepositedDate = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionDepositedDate == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_from;
      ConstraintLayout llViewTransactionFrom = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionFrom == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_reference_number;
      ConstraintLayout llViewTransactionReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionReferenceNumber == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_to;
      ConstraintLayout llViewTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionTo == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_transaction_total;
      TextView tvTransactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTotal == null) {
        break missingId;
      }

      // The result of findChildViewById is cast to the declared type at this assignment, so this
      // id must hold a LinearLayout, unlike the TextViews and ConstraintLayouts around it, or a
      // ClassCastException is thrown.
      id = R.id.view_reward_transaction_info_description;
      LinearLayout viewRewardTransactionInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionInfoDescription == null) {
        break missingId;
      }

      id = R.id.view_transaction_deposited_date;
      TextView viewTransactionDepositedDate = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDepositedDate == null) {
        break missingId;
      }

      id = R.id.view_transaction_deposited_date_label;
      TextView viewTransactionDepositedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDepositedDateLabel == null) {
        break missingId;
      }

      id = R.id.view_transaction_detail_status;
      TextView viewTransactionDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDetailStatus == null) {
        break missingId;
      }

      id = R.id.view_transaction_from;
      TextView viewTransactionFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionFrom == null) {
        break missingId;
      }

      id = R.id.view_transaction_label;
      TextView viewTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionLabel == null) {
        break missingId;
      }

      id = R.id.view_transaction_reference_number;
      TextView viewTransactionReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionReferenceNumber == null) {
        break missingId;
      }

      id = R.id.view_transaction_to;
      TextView viewTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionTo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the arguments follow the
      // constructor's parameter order one for one.
      return new BottomSheetSavingsTransactionDetailBinding((ConstraintLayout) rootView,
          binding_llToolbar, llTransactionTotal, llViewTransactionDepositedDate,
          llViewTransactionFrom, llViewTransactionReferenceNumber, llViewTransactionTo, summary,
          tvTransactionTotal, viewRewardTransactionInfoDescription, viewTransactionDepositedDate,
          viewTransactionDepositedDateLabel, viewTransactionDetailStatus, viewTransactionFrom,
          viewTransactionLabel, viewTransactionReferenceNumber, viewTransactionTo);
    }
    // Example: if every lookup through ll_view_transaction_to succeeds but summary is absent, id
    // still holds R.id.summary here, and getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first failure, only the alphabetically first missing view is
    // ever reported, and the ids after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
