/*
 * Gives typed access to the views of the bill-payment options layout: a toolbar, two
 * ConstraintLayout option rows with chevron images, an ImageView named btnSuggestedAddress and a
 * separator. inflate builds R.layout.activity_bill_payment_options and passes its root to bind.
 * bind finds the seven children by id in a fixed order and wraps llToolbar with
 * LayoutToolBarBinding. It then either constructs the binding or throws, naming the first missing
 * id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

/**
 * Constructed only through inflate or bind, so each instance holds all seven views.
 */
public final class ActivityBillPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSuggestedAddress;

  @NonNull
  public final LayoutToolBarBinding llToolbar;

  /**
   * The option rows are ConstraintLayouts nested inside the ConstraintLayout root. The rows and
   * their chevrons are looked up separately, with no check that a chevron sits inside its row.
   */
  @NonNull
  public final ConstraintLayout llViewPaymentOptionsBill;

  @NonNull
  public final ConstraintLayout llViewPaymentOptionsScheduled;

  @NonNull
  public final ImageView viewPaymentOptionsBillChevron;

  @NonNull
  public final ImageView viewPaymentOptionsScheduledChevron;

  /**
   * Typed as plain View, so any widget class declared with this id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewSeparator;

  private ActivityBillPaymentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSuggestedAddress, @NonNull LayoutToolBarBinding llToolbar,
      @NonNull ConstraintLayout llViewPaymentOptionsBill,
      @NonNull ConstraintLayout llViewPaymentOptionsScheduled,
      @NonNull ImageView viewPaymentOptionsBillChevron,
      @NonNull ImageView viewPaymentOptionsScheduledChevron, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnSuggestedAddress = btnSuggestedAddress;
    this.llToolbar = llToolbar;
    this.llViewPaymentOptionsBill = llViewPaymentOptionsBill;
    this.llViewPaymentOptionsScheduled = llViewPaymentOptionsScheduled;
    this.viewPaymentOptionsBillChevron = viewPaymentOptionsBillChevron;
    this.viewPaymentOptionsScheduledChevron = viewPaymentOptionsScheduledChevron;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at parent.addView.
   * Inflating with false keeps the returned view the layout root.
   */
  @NonNull
  public static ActivityBillPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other screens, the first lookup is btnSuggestedAddress and the toolbar comes
   * second, so a tree missing both reports btnSuggestedAddress. Lookups search the descendants of
   * rootView, and a matching id on a view of the wrong class throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public static ActivityBillPaymentOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSuggestedAddress;
      ImageView btnSuggestedAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestedAddress == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before the remaining five lookups.
      LayoutToolBarBinding viewBinding__llToolbar = LayoutToolBarBinding.bind(llToolbar);

      id = R.id.llViewPaymentOptionsBill;
      ConstraintLayout llViewPaymentOptionsBill = ViewBindings.findChildViewById(rootView, id);
      if (llViewPaymentOptionsBill == null) {
        break missingId;
      }

      id = R.id.llViewPaymentOptionsScheduled;
      ConstraintLayout llViewPaymentOptionsScheduled = ViewBindings.findChildViewById(rootView, id);
      if (llViewPaymentOptionsScheduled == null) {
        break missingId;
      }

      id = R.id.viewPaymentOptionsBillChevron;
      ImageView viewPaymentOptionsBillChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentOptionsBillChevron == null) {
        break missingId;
      }

      id = R.id.viewPaymentOptionsScheduledChevron;
      ImageView viewPaymentOptionsScheduledChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentOptionsScheduledChevron == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found.
      return new ActivityBillPaymentOptionsBinding((ConstraintLayout) rootView, btnSuggestedAddress,
          viewBinding__llToolbar, llViewPaymentOptionsBill, llViewPaymentOptionsScheduled,
          viewPaymentOptionsBillChevron, viewPaymentOptionsScheduledChevron, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in NullPointerException carrying the resource name, never in a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
