/*
 * Gives the Google Pay setup screen typed references to each view in its layout, so callers reach
 * those views without doing their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds every required view in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. Three entries are included
 * sub-layouts, so their own binding classes are bound on the found view and stored in place of the
 * raw view. The object holds only final references, set once, and keeps no other state.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.core.databinding.AddToGooglepayButtonBinding;
import com.jaltatix.core.databinding.GooglepayButtonBinding;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivitySetupGooglePayBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. bind casts the view it receives to ConstraintLayout only
   * after all lookups pass, so a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the included layout's own binding rather than a View, so its children are reached
   * through this object.
   */
  @NonNull
  public final AddToGooglepayButtonBinding btnAddToGpay;

  @NonNull
  public final GooglepayButtonBinding btnGpay;

  @NonNull
  public final ButtonSecondary btnSkip;

  @NonNull
  public final TextView gPayDisclaimer;

  /**
   * A layout helper with no content of its own, yet bind requires it exactly like a visible view.
   */
  @NonNull
  public final Barrier gpayAnchorBarrier;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final LinearLayout llGpay;

  /**
   * The included toolbar is held through its binding class, the same way as the two Google Pay
   * button layouts.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarOnboarding;

  @NonNull
  public final LinearLayout tvAddedGooglePay;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the public
   * fields is ever null.
   */
  private ActivitySetupGooglePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToGooglepayButtonBinding btnAddToGpay, @NonNull GooglepayButtonBinding btnGpay,
      @NonNull ButtonSecondary btnSkip, @NonNull TextView gPayDisclaimer,
      @NonNull Barrier gpayAnchorBarrier, @NonNull ImageView ivCardImage,
      @NonNull LinearLayout llGpay, @NonNull LayoutToolBarBinding toolbarOnboarding,
      @NonNull LinearLayout tvAddedGooglePay, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToGpay = btnAddToGpay;
    this.btnGpay = btnGpay;
    this.btnSkip = btnSkip;
    this.gPayDisclaimer = gPayDisclaimer;
    this.gpayAnchorBarrier = gpayAnchorBarrier;
    this.ivCardImage = ivCardImage;
    this.llGpay = llGpay;
    this.toolbarOnboarding = toolbarOnboarding;
    this.tvAddedGooglePay = tvAddedGooglePay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySetupGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root by hand when asked. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivitySetupGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupGooglePayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_to_gpay;
      View btnAddToGpay = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToGpay == null) {
        break missingId;
      }
      // The sub-layout's bind looks up its own children, so it can throw for one of them before
      // the remaining ids here are checked.
      AddToGooglepayButtonBinding binding_btnAddToGpay = AddToGooglepayButtonBinding.bind(btnAddToGpay);

      id = R.id.btn_gpay;
      View btnGpay = ViewBindings.findChildViewById(rootView, id);
      if (btnGpay == null) {
        break missingId;
      }
      GooglepayButtonBinding binding_btnGpay = GooglepayButtonBinding.bind(btnGpay);

      id = R.id.btnSkip;
      ButtonSecondary btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.gPayDisclaimer;
      TextView gPayDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (gPayDisclaimer == null) {
        break missingId;
      }

      id = R.id.gpayAnchorBarrier;
      Barrier gpayAnchorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (gpayAnchorBarrier == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.ll_gpay;
      LinearLayout llGpay = ViewBindings.findChildViewById(rootView, id);
      if (llGpay == null) {
        break missingId;
      }

      id = R.id.toolbarOnboarding;
      View toolbarOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOnboarding == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbarOnboarding = LayoutToolBarBinding.bind(toolbarOnboarding);

      id = R.id.tv_added_google_pay;
      LinearLayout tvAddedGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedGooglePay == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded, so the caller never gets a partly
      // filled binding.
      return new ActivitySetupGooglePayBinding((ConstraintLayout) rootView, binding_btnAddToGpay,
          binding_btnGpay, btnSkip, gPayDisclaimer, gpayAnchorBarrier, ivCardImage, llGpay,
          binding_toolbarOnboarding, tvAddedGooglePay, tvSubTitle, tvTitle);
    }
    // Turns the failing id into its full resource name. For example, if btn_gpay is absent, id
    // still holds R.id.btn_gpay and the name ends in id/btn_gpay. Only the first missing view in
    // check order is reported: with btnSkip and tvTitle both absent, the message names btnSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
