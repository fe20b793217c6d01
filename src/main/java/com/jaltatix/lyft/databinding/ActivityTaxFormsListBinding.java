/*
 * Gives typed references to the views of the tax forms list layout, whose root is a
 * ConstraintLayout. bind, reached directly or through either inflate overload, looks up each
 * required child by id in a fixed order and aborts with a NullPointerException naming the first
 * missing one. It wraps the toolbar_tax_forms view in a LayoutToolBarBinding and exposes the root
 * both through getRoot and as main.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class ActivityTaxFormsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyListLinearLayout;

  @NonNull
  public final TextView lyftTaxFormsDisclaimer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView taxFormsRecylerView;

  /**
   * A nested binding, not a View; the toolbar's own views are reached through it.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarTaxForms;

  @NonNull
  public final TextView viewTaxFormsMessage;

  private ActivityTaxFormsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyListLinearLayout, @NonNull TextView lyftTaxFormsDisclaimer,
      @NonNull ConstraintLayout main, @NonNull RecyclerView taxFormsRecylerView,
      @NonNull LayoutToolBarBinding toolbarTaxForms, @NonNull TextView viewTaxFormsMessage) {
    this.rootView = rootView;
    this.emptyListLinearLayout = emptyListLinearLayout;
    this.lyftTaxFormsDisclaimer = lyftTaxFormsDisclaimer;
    this.main = main;
    this.taxFormsRecylerView = taxFormsRecylerView;
    this.toolbarTaxForms = toolbarTaxForms;
    this.viewTaxFormsMessage = viewTaxFormsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxFormsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxFormsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's root, and a non-null parent only supplies layout
    // params unless attachToParent adds the root, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tax_forms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxFormsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_list_linear_layout;
      LinearLayout emptyListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLinearLayout == null) {
        break missingId;
      }

      id = R.id.lyft_tax_forms_disclaimer;
      TextView lyftTaxFormsDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (lyftTaxFormsDisclaimer == null) {
        break missingId;
      }

      // main is the root itself, taken without a lookup; this cast runs before the recycler view
      // is looked up, so a root of another type throws ClassCastException even when later views
      // are also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tax_forms_recylerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView taxFormsRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (taxFormsRecylerView == null) {
        break missingId;
      }

      id = R.id.toolbar_tax_forms;
      View toolbarTaxForms = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTaxForms == null) {
        break missingId;
      }
      // Bound immediately, before view_tax_forms_message is checked.
      LayoutToolBarBinding binding_toolbarTaxForms = LayoutToolBarBinding.bind(toolbarTaxForms);

      id = R.id.view_tax_forms_message;
      TextView viewTaxFormsMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxFormsMessage == null) {
        break missingId;
      }

      return new ActivityTaxFormsListBinding((ConstraintLayout) rootView, emptyListLinearLayout,
          lyftTaxFormsDisclaimer, main, taxFormsRecylerView, binding_toolbarTaxForms,
          viewTaxFormsMessage);
    }
    // Example: if empty_list_linear_layout is absent, id still holds its value from the first step
    // and no later view is looked up, so the message names that first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
