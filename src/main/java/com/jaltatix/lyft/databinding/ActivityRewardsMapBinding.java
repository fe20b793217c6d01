/*
 * Holds typed references to the views of the activity_rewards_map layout so callers avoid repeated
 * id lookups. Callers get an instance through one of the inflate methods, which inflate the layout
 * and hand its root to bind, or by calling bind directly on an already inflated root. bind looks
 * up sixteen required views in a fixed order and wraps the toolbar subtree in its own
 * LayoutToolBarBinding. It then either builds the holder with final fields or throws as soon as it
 * reaches the first absent id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class ActivityRewardsMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type comes from the cast
   * in bind, so the layout's root element must be a ConstraintLayout; otherwise bind fails with
   * ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLyftApp;

  @NonNull
  public final CardView cvSearchArea;

  /**
   * Typed as CardView whatever its prefix suggests. findChildViewById returns an unchecked
   * generic, so if the element under this id were a different view class, the assignment in bind
   * would throw ClassCastException instead of reaching the missing-view report.
   */
  @NonNull
  public final CardView ivCenterMap;

  @NonNull
  public final CardView ivGasInfo;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout layoutCoordinatorChild;

  /**
   * A nested holder rather than a view: bind finds the toolbar root by id and passes it to
   * LayoutToolBarBinding.bind, so that holder's own required views must also be present.
   */
  @NonNull
  public final LayoutToolBarBinding llToolbar;

  @NonNull
  public final TextView tvATMCount;

  @NonNull
  public final TextView tvCashbackPill;

  @NonNull
  public final TextView tvCsOfferPill;

  @NonNull
  public final TextView tvEmptyLocations;

  @NonNull
  public final TextView tvUpsidePill;

  @NonNull
  public final CardView viewAtmLocatorFilterCard;

  @NonNull
  public final AutoCompleteTextView viewAtmLocatorFilterField;

  @NonNull
  public final RecyclerView viewAtmLocatorList;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument; every public field is therefore non-null once constructed.
   */
  private ActivityRewardsMapBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLyftApp,
      @NonNull CardView cvSearchArea, @NonNull CardView ivCenterMap, @NonNull CardView ivGasInfo,
      @NonNull ImageView ivInfo, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull LinearLayout layoutCoordinatorChild, @NonNull LayoutToolBarBinding llToolbar,
      @NonNull TextView tvATMCount, @NonNull TextView tvCashbackPill, @NonNull TextView tvCsOfferPill,
      @NonNull TextView tvEmptyLocations, @NonNull TextView tvUpsidePill,
      @NonNull CardView viewAtmLocatorFilterCard,
      @NonNull AutoCompleteTextView viewAtmLocatorFilterField,
      @NonNull RecyclerView viewAtmLocatorList) {
    this.rootView = rootView;
    this.cvLyftApp = cvLyftApp;
    this.cvSearchArea = cvSearchArea;
    this.ivCenterMap = ivCenterMap;
    this.ivGasInfo = ivGasInfo;
    this.ivInfo = ivInfo;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCoordinatorChild = layoutCoordinatorChild;
    this.llToolbar = llToolbar;
    this.tvATMCount = tvATMCount;
    this.tvCashbackPill = tvCashbackPill;
    this.tvCsOfferPill = tvCsOfferPill;
    this.tvEmptyLocations = tvEmptyLocations;
    this.tvUpsidePill = tvUpsidePill;
    this.viewAtmLocatorFilterCard = viewAtmLocatorFilterCard;
    this.viewAtmLocatorFilterField = viewAtmLocatorFilterField;
    this.viewAtmLocatorList = viewAtmLocatorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater build layout params for
    // parent's type without adding the view. Because the explicit addView below runs before bind,
    // a bind failure leaves the inflated root already attached to parent.
    View root = inflater.inflate(R.layout.activity_rewards_map, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent in that case makes this call throw
      // NullPointerException, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the absent view's id,
    // which skips the remaining lookups and the constructor; only a complete set of views reaches
    // the return inside the block.
    missingId: {
      id = R.id.cvLyftApp;
      CardView cvLyftApp = ViewBindings.findChildViewById(rootView, id);
      if (cvLyftApp == null) {
        break missingId;
      }

      id = R.id.cvSearchArea;
      CardView cvSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchArea == null) {
        break missingId;
      }

      id = R.id.ivCenterMap;
      CardView ivCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterMap == null) {
        break missingId;
      }

      id = R.id.ivGasInfo;
      CardView ivGasInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGasInfo == null) {
        break missingId;
      }

      // The resource id here is iv_info while the field is ivInfo, so renaming this id in the
      // layout means changing this reference, not the field name.
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layoutCoordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.layoutCoordinatorChild;
      LinearLayout layoutCoordinatorChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinatorChild == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // Held as a plain View because only its subtree matters. LayoutToolBarBinding.bind below
      // resolves the toolbar's own children, and any exception it throws propagates out of this
      // method uncaught.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_llToolbar = LayoutToolBarBinding.bind(llToolbar);

      id = R.id.tvATMCount;
      TextView tvATMCount = ViewBindings.findChildViewById(rootView, id);
      if (tvATMCount == null) {
        break missingId;
      }

      id = R.id.tvCashbackPill;
      TextView tvCashbackPill = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackPill == null) {
        break missingId;
      }

      id = R.id.tvCsOfferPill;
      TextView tvCsOfferPill = ViewBindings.findChildViewById(rootView, id);
      if (tvCsOfferPill == null) {
        break missingId;
      }

      id = R.id.tvEmptyLocations;
      TextView tvEmptyLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLocations == null) {
        break missingId;
      }

      id = R.id.tvUpsidePill;
      TextView tvUpsidePill = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsidePill == null) {
        break missingId;
      }

      id = R.id.viewAtmLocatorFilterCard;
      CardView viewAtmLocatorFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (viewAtmLocatorFilterCard == null) {
        break missingId;
      }

      id = R.id.viewAtmLocatorFilterField;
      AutoCompleteTextView viewAtmLocatorFilterField = ViewBindings.findChildViewById(rootView, id);
      if (viewAtmLocatorFilterField == null) {
        break missingId;
      }

      id = R.id.viewAtmLocatorList;
      RecyclerView viewAtmLocatorList = ViewBindings.findChildViewById(rootView, id);
      if (viewAtmLocatorList == null) {
        break missingId;
      }

      return new ActivityRewardsMapBinding((ConstraintLayout) rootView, cvLyftApp, cvSearchArea,
          ivCenterMap, ivGasInfo, ivInfo, layoutCoordinator, layoutCoordinatorChild,
          binding_llToolbar, tvATMCount, tvCashbackPill, tvCsOfferPill, tvEmptyLocations,
          tvUpsidePill, viewAtmLocatorFilterCard, viewAtmLocatorFilterField, viewAtmLocatorList);
    }
    // For example, if tvCsOfferPill is absent after the first ten lookups succeed, id still equals
    // R.id.tvCsOfferPill, and getResourceName yields a package-qualified name ending in
    // id/tvCsOfferPill, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
