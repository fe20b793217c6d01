/*
 * Binds the all-rewards-and-promos layout to typed fields: a RecyclerView for offers, two title
 * text views and a toolbar wrapped in LayoutToolBarBinding. inflate inflates the layout and passes
 * its root to bind. bind checks each id in field order and builds the object only when all four
 * are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ActivityAllRewardPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final LayoutToolBarBinding toolbarRewardPromo;

  @NonNull
  public final TextView tvOfferSubTitle;

  @NonNull
  public final TextView tvOfferTitle;

  private ActivityAllRewardPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOffers, @NonNull LayoutToolBarBinding toolbarRewardPromo,
      @NonNull TextView tvOfferSubTitle, @NonNull TextView tvOfferTitle) {
    this.rootView = rootView;
    this.rvOffers = rvOffers;
    this.toolbarRewardPromo = toolbarRewardPromo;
    this.tvOfferSubTitle = tvOfferSubTitle;
    this.tvOfferTitle = tvOfferTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRewardPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRewardPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the layout params while the call
    // still returns this layout's root for bind.
    View root = inflater.inflate(R.layout.activity_all_reward_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRewardPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvOffers;
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root element would not satisfy this lookup.
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.toolbarRewardPromo;
      View toolbarRewardPromo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRewardPromo == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbarRewardPromo = LayoutToolBarBinding.bind(toolbarRewardPromo);

      id = R.id.tvOfferSubTitle;
      TextView tvOfferSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferSubTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferTitle;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      return new ActivityAllRewardPromoBinding((ConstraintLayout) rootView, rvOffers,
          binding_toolbarRewardPromo, tvOfferSubTitle, tvOfferTitle);
    }
    // Example: with rvOffers and the toolbar present but tvOfferSubTitle missing, id is
    // R.id.tvOfferSubTitle, so the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
