/*
 * Holds typed references to the views of the add-card-to-Google-Pay layout: four text views, two
 * image views and a toolbar wrapped in a LayoutToolBarCrossBinding. inflate builds the view tree
 * and passes its root to bind. bind resolves each child by id and only then calls the private
 * constructor, so a returned object never has an unset field. getRoot gives back the
 * ConstraintLayout the tree was bound from.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ActivityAddCardToGooglePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gPayHeadingText;

  @NonNull
  public final ImageView gPayIcon;

  @NonNull
  public final TextView gPayIfPinRequested;

  @NonNull
  public final TextView gPayInstructionBody;

  @NonNull
  public final TextView gPayInstructionHeader;

  @NonNull
  public final ImageView setUpGPayIcon;

  @NonNull
  public final LayoutToolBarCrossBinding toolbarAddCardToGooglePay;

  private ActivityAddCardToGooglePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gPayHeadingText, @NonNull ImageView gPayIcon,
      @NonNull TextView gPayIfPinRequested, @NonNull TextView gPayInstructionBody,
      @NonNull TextView gPayInstructionHeader, @NonNull ImageView setUpGPayIcon,
      @NonNull LayoutToolBarCrossBinding toolbarAddCardToGooglePay) {
    this.rootView = rootView;
    this.gPayHeadingText = gPayHeadingText;
    this.gPayIcon = gPayIcon;
    this.gPayIfPinRequested = gPayIfPinRequested;
    this.gPayInstructionBody = gPayInstructionBody;
    this.gPayInstructionHeader = gPayInstructionHeader;
    this.setUpGPayIcon = setUpGPayIcon;
    this.toolbarAddCardToGooglePay = toolbarAddCardToGooglePay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardToGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardToGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs, rather
    // than parent; parent only lends its layout params until the explicit addView.
    View root = inflater.inflate(R.layout.activity_add_card_to_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardToGooglePayBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and reassigned before every lookup, so after a
    // break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.gPayHeadingText;
      TextView gPayHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (gPayHeadingText == null) {
        break missingId;
      }

      id = R.id.gPayIcon;
      ImageView gPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (gPayIcon == null) {
        break missingId;
      }

      id = R.id.gPayIfPinRequested;
      TextView gPayIfPinRequested = ViewBindings.findChildViewById(rootView, id);
      if (gPayIfPinRequested == null) {
        break missingId;
      }

      id = R.id.gPayInstructionBody;
      TextView gPayInstructionBody = ViewBindings.findChildViewById(rootView, id);
      if (gPayInstructionBody == null) {
        break missingId;
      }

      id = R.id.gPayInstructionHeader;
      TextView gPayInstructionHeader = ViewBindings.findChildViewById(rootView, id);
      if (gPayInstructionHeader == null) {
        break missingId;
      }

      id = R.id.setUpGPayIcon;
      ImageView setUpGPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (setUpGPayIcon == null) {
        break missingId;
      }

      // The toolbar is an included layout, so it is found as a plain View and then passed to
      // LayoutToolBarCrossBinding.bind to produce the typed toolbar field.
      id = R.id.toolbarAddCardToGooglePay;
      View toolbarAddCardToGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddCardToGooglePay == null) {
        break missingId;
      }
      LayoutToolBarCrossBinding binding_toolbarAddCardToGooglePay = LayoutToolBarCrossBinding.bind(toolbarAddCardToGooglePay);

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException even when every child was found.
      return new ActivityAddCardToGooglePayBinding((ConstraintLayout) rootView, gPayHeadingText,
          gPayIcon, gPayIfPinRequested, gPayInstructionBody, gPayInstructionHeader, setUpGPayIcon,
          binding_toolbarAddCardToGooglePay);
    }
    // Example: if gPayIcon is found but gPayIfPinRequested is absent, id is
    // R.id.gPayIfPinRequested, and getResourceName yields a name of the form
    // package:id/gPayIfPinRequested, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
