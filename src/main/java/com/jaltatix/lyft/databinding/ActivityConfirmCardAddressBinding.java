/*
 * Holds direct references to the views of R.layout.activity_confirm_card_address. It expects the
 * same ids, view classes and field set as ActivityConfirmAddressBinding but reads a separate
 * layout, so an id change in one layout must be matched in that layout's own bind. Both inflate
 * methods inflate the layout and pass its root to bind. bind finds each view in a fixed order,
 * wraps the included toolbar in a LayoutToolBarBinding and builds the instance only when all are
 * present. The final fields are therefore never null in any instance.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityConfirmCardAddressBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's top element must be a
   * ConstraintLayout or subclass, or ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnConfirm;

  @NonNull
  public final CheckBox cbUpdateAddress;

  @NonNull
  public final LinearLayout layoutOriginal;

  @NonNull
  public final LinearLayout layoutSuggested;

  @NonNull
  public final LinearLayout layoutUpdateAddress;

  /**
   * Holds the included toolbar as its own binding, whose fields expose the toolbar's child views.
   */
  @NonNull
  public final LayoutToolBarBinding llBack;

  @NonNull
  public final RadioButton rbOriginal;

  @NonNull
  public final RadioButton rbSuggested;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvOriginalAddress;

  @NonNull
  public final TextView tvSuggested;

  @NonNull
  public final TextView tvSuggestedAddress;

  @NonNull
  public final TextView tvUpdateAddressTitle;

  @NonNull
  public final TextView viewConfirmAddressSubtitle;

  @NonNull
  public final TextView viewConfirmAddressTitle;

  /**
   * Only bind calls this, so each argument has already been found and checked for null.
   */
  private ActivityConfirmCardAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnConfirm, @NonNull CheckBox cbUpdateAddress,
      @NonNull LinearLayout layoutOriginal, @NonNull LinearLayout layoutSuggested,
      @NonNull LinearLayout layoutUpdateAddress, @NonNull LayoutToolBarBinding llBack,
      @NonNull RadioButton rbOriginal, @NonNull RadioButton rbSuggested,
      @NonNull TextView tvOriginal, @NonNull TextView tvOriginalAddress,
      @NonNull TextView tvSuggested, @NonNull TextView tvSuggestedAddress,
      @NonNull TextView tvUpdateAddressTitle, @NonNull TextView viewConfirmAddressSubtitle,
      @NonNull TextView viewConfirmAddressTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbUpdateAddress = cbUpdateAddress;
    this.layoutOriginal = layoutOriginal;
    this.layoutSuggested = layoutSuggested;
    this.layoutUpdateAddress = layoutUpdateAddress;
    this.llBack = llBack;
    this.rbOriginal = rbOriginal;
    this.rbSuggested = rbSuggested;
    this.tvOriginal = tvOriginal;
    this.tvOriginalAddress = tvOriginalAddress;
    this.tvSuggested = tvSuggested;
    this.tvSuggestedAddress = tvSuggestedAddress;
    this.tvUpdateAddressTitle = tvUpdateAddressTitle;
    this.viewConfirmAddressSubtitle = viewConfirmAddressSubtitle;
    this.viewConfirmAddressTitle = viewConfirmAddressTitle;
  }

  /**
   * Always the root that was passed to bind; hand it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCardAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so LayoutInflater gives the root no LayoutParams
    // from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, so the view returned here is the layout root,
    // while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_confirm_card_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCardAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the lookups below fixes which id is reported when several are missing:
    // rbOriginal is reported before tvSuggestedAddress, for example.
    missingId: {
      id = R.id.btnConfirm;
      ButtonPrimary btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbUpdateAddress;
      CheckBox cbUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdateAddress == null) {
        break missingId;
      }

      id = R.id.layoutOriginal;
      LinearLayout layoutOriginal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginal == null) {
        break missingId;
      }

      id = R.id.layoutSuggested;
      LinearLayout layoutSuggested = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggested == null) {
        break missingId;
      }

      id = R.id.layoutUpdateAddress;
      LinearLayout layoutUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateAddress == null) {
        break missingId;
      }

      id = R.id.llBack;
      View llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is given a real view.
      LayoutToolBarBinding binding_llBack = LayoutToolBarBinding.bind(llBack);

      id = R.id.rbOriginal;
      RadioButton rbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rbOriginal == null) {
        break missingId;
      }

      id = R.id.rbSuggested;
      RadioButton rbSuggested = ViewBindings.findChildViewById(rootView, id);
      if (rbSuggested == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvOriginalAddress;
      TextView tvOriginalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalAddress == null) {
        break missingId;
      }

      id = R.id.tvSuggested;
      TextView tvSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested == null) {
        break missingId;
      }

      id = R.id.tvSuggestedAddress;
      TextView tvSuggestedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedAddress == null) {
        break missingId;
      }

      id = R.id.tvUpdateAddressTitle;
      TextView tvUpdateAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddressTitle == null) {
        break missingId;
      }

      id = R.id.viewConfirmAddressSubtitle;
      TextView viewConfirmAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.viewConfirmAddressTitle;
      TextView viewConfirmAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmAddressTitle == null) {
        break missingId;
      }

      // The cast is reached only when all fifteen lookups succeed, so a missing view is reported
      // before a wrong root class.
      return new ActivityConfirmCardAddressBinding((ConstraintLayout) rootView, btnConfirm,
          cbUpdateAddress, layoutOriginal, layoutSuggested, layoutUpdateAddress, binding_llBack,
          rbOriginal, rbSuggested, tvOriginal, tvOriginalAddress, tvSuggested, tvSuggestedAddress,
          tvUpdateAddressTitle, viewConfirmAddressSubtitle, viewConfirmAddressTitle);
    }
    // getResourceName gives package:type/entry, so a missing layoutSuggested gives a message
    // ending in id/layoutSuggested.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a returned binding is always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
