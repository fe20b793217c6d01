/*
 * Binds the views of R.layout.activity_profile, whose root is a LinearLayout, to typed final
 * fields. inflate builds the tree and passes its root to bind, which looks up each required child
 * in a fixed order and stops at the first one that is absent. Four rows, llAddress, llEmail,
 * llPhone and llShippingAddress, are includes of one item layout, so each gets its own
 * ItemProfileSettingsBinding, and the toolbar include gets a LayoutToolBarBinding. A missing view
 * ends in a NullPointerException naming its id, so a caller never gets a partly bound object.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  /**
   * The four settings rows share one binding type, and each instance is built from the root of a
   * different include.
   */
  @NonNull
  public final ItemProfileSettingsBinding llAddress;

  @NonNull
  public final ItemProfileSettingsBinding llEmail;

  @NonNull
  public final ItemProfileSettingsBinding llPhone;

  @NonNull
  public final ItemProfileSettingsBinding llShippingAddress;

  @NonNull
  public final LayoutToolBarBinding toolbarProfile;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewProfileName;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull ItemProfileSettingsBinding llAddress, @NonNull ItemProfileSettingsBinding llEmail,
      @NonNull ItemProfileSettingsBinding llPhone,
      @NonNull ItemProfileSettingsBinding llShippingAddress,
      @NonNull LayoutToolBarBinding toolbarProfile, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView viewProfileName) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llAddress = llAddress;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.llShippingAddress = llShippingAddress;
    this.toolbarProfile = toolbarProfile;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewProfileName = viewProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns on every call the same LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, not the parent;
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ivInfo, llAddress and llEmail are found but llPhone is not, the block exits with id equal
    // to R.id.llPhone, and llShippingAddress and the later views are never looked up.
    missingId: {
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llAddress;
      View llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }
      // Each wrapper is created right after its include is found, so a view missing later still
      // throws, and the wrappers made so far are simply dropped.
      ItemProfileSettingsBinding binding_llAddress = ItemProfileSettingsBinding.bind(llAddress);

      id = R.id.llEmail;
      View llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_llEmail = ItemProfileSettingsBinding.bind(llEmail);

      id = R.id.llPhone;
      View llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_llPhone = ItemProfileSettingsBinding.bind(llPhone);

      id = R.id.llShippingAddress;
      View llShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llShippingAddress == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_llShippingAddress = ItemProfileSettingsBinding.bind(llShippingAddress);

      id = R.id.toolbarProfile;
      View toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbarProfile = LayoutToolBarBinding.bind(toolbarProfile);

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewProfileName;
      TextView viewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileName == null) {
        break missingId;
      }

      // All nine references passed here are non-null at this point.
      return new ActivityProfileBinding((LinearLayout) rootView, ivInfo, binding_llAddress,
          binding_llEmail, binding_llPhone, binding_llShippingAddress, binding_toolbarProfile,
          tvSubtitle, tvTitle, viewProfileName);
    }
    // Converts the failing id into its full resource name for the message; an id with no name
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
