/*
 * Holds typed references to the views of a result layout: a success image, a title and a subtitle,
 * two action buttons inside a button container, and a toolbar. inflate creates the tree and bind
 * resolves each child by id, wrapping the toolbar in a LayoutToolBarBinding. Only when all seven
 * lookups succeed does bind call the private constructor, so every field of a returned instance is
 * set. A missing child makes bind throw with that child's resource name. The root must be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivityNewCardOrderedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnGPay;

  @NonNull
  public final ButtonSecondary btnVc;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Toolbar include exposed as its own binding; bind finds it under id toolbar and wraps it.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView viewCardActivateSuccessFormSubtitle;

  @NonNull
  public final TextView viewCardActivateSuccessFormTitle;

  /**
   * Called only from bind, once every view has been found.
   */
  private ActivityNewCardOrderedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnGPay, @NonNull ButtonSecondary btnVc,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView ivSuccess,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView viewCardActivateSuccessFormSubtitle,
      @NonNull TextView viewCardActivateSuccessFormTitle) {
    this.rootView = rootView;
    this.btnGPay = btnGPay;
    this.btnVc = btnVc;
    this.buttonLayout = buttonLayout;
    this.ivSuccess = ivSuccess;
    this.toolbar = toolbar;
    this.viewCardActivateSuccessFormSubtitle = viewCardActivateSuccessFormSubtitle;
    this.viewCardActivateSuccessFormTitle = viewCardActivateSuccessFormTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCardOrderedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCardOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root rather than the parent; the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_new_card_ordered, parent, false);
    // Requires a non-null parent when true; attaching happens before bind, so a bind failure
    // leaves the view added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCardOrderedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnGPay;
      ButtonPrimary btnGPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGPay == null) {
        break missingId;
      }

      id = R.id.btnVc;
      ButtonSecondary btnVc = ViewBindings.findChildViewById(rootView, id);
      if (btnVc == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the toolbar binding needs its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built right away, before the title and subtitle lookups, so it exists even if one of them
      // then fails.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.viewCardActivateSuccessFormSubtitle;
      TextView viewCardActivateSuccessFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardActivateSuccessFormSubtitle == null) {
        break missingId;
      }

      id = R.id.viewCardActivateSuccessFormTitle;
      TextView viewCardActivateSuccessFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardActivateSuccessFormTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNewCardOrderedBinding((ConstraintLayout) rootView, btnGPay, btnVc,
          buttonLayout, ivSuccess, binding_toolbar, viewCardActivateSuccessFormSubtitle,
          viewCardActivateSuccessFormTitle);
    }
    // id names the first failed lookup; for example, with the buttons and image present but the
    // toolbar absent, the message reports toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
