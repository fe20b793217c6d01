/*
 * Binds the contact bottom sheet layout. inflate builds the view tree, and bind checks for the
 * back button, the call button and the image, in that order. It returns a binding only when all
 * three are present; otherwise the first absent id is named in a NullPointerException.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class BottomSheetNewContactMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonSecondary btnBack;

  @NonNull
  public final ButtonPrimary btnCall;

  @NonNull
  public final ImageView ivLyft;

  /**
   * Called only from bind, once all three lookups are non-null.
   */
  private BottomSheetNewContactMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonSecondary btnBack, @NonNull ButtonPrimary btnCall, @NonNull ImageView ivLyft) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.ivLyft = ivLyft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNewContactMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewContactMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attaching is requested,
    // addView does it afterwards.
    View root = inflater.inflate(R.layout.bottom_sheet_new_contact_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewContactMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // E.g. with btnBack present but btnCall absent, id is R.id.btnCall at the break, so the
    // exception names btnCall and ivLyft is never looked up.
    missingId: {
      id = R.id.btnBack;
      ButtonSecondary btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ButtonPrimary btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.ivLyft;
      ImageView ivLyft = ViewBindings.findChildViewById(rootView, id);
      if (ivLyft == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetNewContactMeBinding((ConstraintLayout) rootView, btnBack, btnCall,
          ivLyft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
