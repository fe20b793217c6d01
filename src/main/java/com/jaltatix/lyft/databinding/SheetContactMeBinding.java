/*
 * Binds the sheet_contact_me layout. inflate loads the layout and then delegates to bind. Under a
 * ConstraintLayout root, bind finds a call ButtonPrimary, an ImageView and a timings TextView, in
 * that order. The resulting holder exposes these views as final fields fixed at construction.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class SheetContactMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnCall;

  @NonNull
  public final ImageView ivLyft;

  @NonNull
  public final TextView tvContactTimings;

  private SheetContactMeBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPrimary btnCall,
      @NonNull ImageView ivLyft, @NonNull TextView tvContactTimings) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.ivLyft = ivLyft;
    this.tvContactTimings = tvContactTimings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContactMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContactMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sheet_contact_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContactMeBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing in the order btnCall, ivLyft, tvContactTimings ends the block, and id
    // still names it for the exception. Views later in the order are not searched.
    missingId: {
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

      id = R.id.tvContactTimings;
      TextView tvContactTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTimings == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once the children have been found.
      return new SheetContactMeBinding((ConstraintLayout) rootView, btnCall, ivLyft,
          tvContactTimings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
