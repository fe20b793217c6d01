/*
 * Gives typed references to the views of a dialog layout whose root is a ConstraintLayout,
 * following the same path as the other bindings here: an inflate overload builds the tree and
 * passes its root to bind, or a caller binds an existing root. bind requires fifteen ids,
 * including two Guidelines and an included toolbar wrapped in LayoutToolBarCrossBinding, and
 * throws naming the first one absent.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Created only by bind through the private constructor; all fields are final.
 */
public final class DialogUpsideOfferClaimedBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be one.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout bannerInfo;

  public final ButtonPrimary btnGotIt;

  public final CardView btnLyftApp;

  /**
   * Guidelines draw nothing, yet bind still requires both glLeft and glRight, so removing either
   * from the layout makes bind throw.
   */
  public final Guideline glLeft;

  public final Guideline glRight;

  /**
   * This field's layout id is written in snake case, unlike the camel-case ids of the other
   * fields, so searching the layout for the field name will not find it.
   */
  public final ImageView icLyftIcon;

  public final ImageView imvCashback;

  public final ImageView imvLocation;

  public final ImageView imvTimer;

  /**
   * The id llToolbar here wraps a LayoutToolBarCrossBinding, a different binding class from the
   * LayoutToolBarBinding that another layout in this package binds to an id of the same name.
   */
  public final LayoutToolBarCrossBinding llToolbar;

  public final TextView tvBackToLyft;

  public final TextView tvCashback;

  public final TextView tvLocation;

  public final TextView tvTime;

  public final TextView tvTitle;

  private DialogUpsideOfferClaimedBinding(ConstraintLayout rootView,
      ConstraintLayout bannerInfo, ButtonPrimary btnGotIt,
      CardView btnLyftApp, Guideline glLeft, Guideline glRight,
      ImageView icLyftIcon, ImageView imvCashback, ImageView imvLocation,
      ImageView imvTimer, LayoutToolBarCrossBinding llToolbar,
      TextView tvBackToLyft, TextView tvCashback, TextView tvLocation,
      TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.bannerInfo = bannerInfo;
    this.btnGotIt = btnGotIt;
    this.btnLyftApp = btnLyftApp;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.icLyftIcon = icLyftIcon;
    this.imvCashback = imvCashback;
    this.imvLocation = imvLocation;
    this.imvTimer = imvTimer;
    this.llToolbar = llToolbar;
    this.tvBackToLyft = tvBackToLyft;
    this.tvCashback = tvCashback;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogUpsideOfferClaimedBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  public static DialogUpsideOfferClaimedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root, not parent, for bind.
    View root = inflater.inflate(R.layout.dialog_upside_offer_claimed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order and the first miss ends the block, so if both glRight and
   * tvTime are missing the exception names glRight.
   */
  public static DialogUpsideOfferClaimedBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.bannerInfo;
      ConstraintLayout bannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfo == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      // The ButtonPrimary type declared here must match the class the layout uses for this id, or
      // the assignment throws ClassCastException.
      ButtonPrimary btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btnLyftApp;
      CardView btnLyftApp = ViewBindings.findChildViewById(rootView, id);
      if (btnLyftApp == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.ic_lyft_icon;
      ImageView icLyftIcon = ViewBindings.findChildViewById(rootView, id);
      if (icLyftIcon == null) {
        break missingId;
      }

      id = R.id.imvCashback;
      ImageView imvCashback = ViewBindings.findChildViewById(rootView, id);
      if (imvCashback == null) {
        break missingId;
      }

      id = R.id.imvLocation;
      ImageView imvLocation = ViewBindings.findChildViewById(rootView, id);
      if (imvLocation == null) {
        break missingId;
      }

      id = R.id.imvTimer;
      ImageView imvTimer = ViewBindings.findChildViewById(rootView, id);
      if (imvTimer == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Created before the later lookups, so a view missing inside the included toolbar is
      // reported before any missing id below.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.tvBackToLyft;
      TextView tvBackToLyft = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLyft == null) {
        break missingId;
      }

      id = R.id.tvCashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds, which is also the only point where the root is
      // cast.
      return new DialogUpsideOfferClaimedBinding((ConstraintLayout) rootView, bannerInfo, btnGotIt,
          btnLyftApp, glLeft, glRight, icLyftIcon, imvCashback, imvLocation, imvTimer,
          binding_llToolbar, tvBackToLyft, tvCashback, tvLocation, tvTime, tvTitle);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
