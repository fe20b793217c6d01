/*
 * Wraps the item_upside_offer view tree so callers reach its children through typed final fields
 * instead of repeated lookups. Either inflate overload builds the tree and passes it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind finds each required child by
 * id and then builds the instance. After construction the object only holds references, and
 * getRoot returns the same ConstraintLayout that clOffer points to.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ItemUpsideOfferBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes the same root view in for both this
   * field and clOffer, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root itself into this field, so it aliases getRoot() rather
   * than naming a child.
   */
  @NonNull
  public final ConstraintLayout clOffer;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final ImageView ivGasToolTip;

  @NonNull
  public final LinearLayout llPill;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView offersExpiryHour;

  @NonNull
  public final RecyclerView rvAdditionalCashback;

  @NonNull
  public final TextView tvAdditionalCashback;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final TextView tvOfferStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSavings;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Several parameters share a type (TextView, LinearLayout, Guideline), so swapping two arguments
   * in bind would still compile but would put the wrong view in a field.
   */
  private ItemUpsideOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOffer, @NonNull Guideline glLeft, @NonNull Guideline glMiddle,
      @NonNull ImageView ivGasToolTip, @NonNull LinearLayout llPill, @NonNull LinearLayout llPrice,
      @NonNull TextView offersExpiryHour, @NonNull RecyclerView rvAdditionalCashback,
      @NonNull TextView tvAdditionalCashback, @NonNull AppCompatTextView tvAddress,
      @NonNull TextView tvOfferStatus, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvSavings, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clOffer = clOffer;
    this.glLeft = glLeft;
    this.glMiddle = glMiddle;
    this.ivGasToolTip = ivGasToolTip;
    this.llPill = llPill;
    this.llPrice = llPrice;
    this.offersExpiryHour = offersExpiryHour;
    this.rvAdditionalCashback = rvAdditionalCashback;
    this.tvAdditionalCashback = tvAdditionalCashback;
    this.tvAddress = tvAddress;
    this.tvOfferStatus = tvOfferStatus;
    this.tvPrice = tvPrice;
    this.tvSavings = tvSavings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes have no container to resolve against and
   * the view is not attached anywhere; the caller must place it.
   */
  @NonNull
  public static ItemUpsideOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsideOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root while
    // keeping it detached. This way inflate returns the layout's own root, not parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.item_upside_offer, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, and the method stops at the first missing one. For
   * example, if both tv_price and tv_title are absent, the exception names tv_price because it is
   * checked first. A root that is not a ConstraintLayout fails even earlier, with a
   * ClassCastException on the first cast.
   */
  @NonNull
  public static ItemUpsideOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. After a break out of this block it still holds the id
    // that failed, which the code below turns into a name.
    missingId: {
      // The root is cast rather than looked up, because the lookups below only search the views
      // beneath rootView.
      ConstraintLayout clOffer = (ConstraintLayout) rootView;

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_middle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.ivGasToolTip;
      ImageView ivGasToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGasToolTip == null) {
        break missingId;
      }

      id = R.id.ll_pill;
      LinearLayout llPill = ViewBindings.findChildViewById(rootView, id);
      if (llPill == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.offers_expiry_hour;
      TextView offersExpiryHour = ViewBindings.findChildViewById(rootView, id);
      if (offersExpiryHour == null) {
        break missingId;
      }

      id = R.id.rvAdditionalCashback;
      RecyclerView rvAdditionalCashback = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalCashback == null) {
        break missingId;
      }

      id = R.id.tvAdditionalCashback;
      TextView tvAdditionalCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCashback == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_offer_status;
      TextView tvOfferStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_savings;
      AppCompatTextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every field of the new instance is
      // non-null.
      return new ItemUpsideOfferBinding((ConstraintLayout) rootView, clOffer, glLeft, glMiddle,
          ivGasToolTip, llPill, llPrice, offersExpiryHour, rvAdditionalCashback,
          tvAdditionalCashback, tvAddress, tvOfferStatus, tvPrice, tvSavings, tvTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path: bind either returns a fully populated instance or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
