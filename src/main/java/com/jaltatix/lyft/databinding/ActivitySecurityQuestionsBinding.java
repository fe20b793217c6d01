/*
 * Binds the security questions screen. inflate builds the view tree from the layout resource, and
 * bind resolves twelve required children by id and fixes them in one immutable object exposed
 * through public fields and getRoot. The three question blocks and the toolbar are each wrapped in
 * their own nested binding, so callers reach their inner views through layoutSec1, layoutSec2,
 * layoutSec3 and toolbar. Lookups run in a fixed order and stop at the first absent id, which is
 * named in a NullPointerException, so no half-filled object is ever returned.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.core.widgets.ButtonPrimary;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivitySecurityQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnNext;

  @NonNull
  public final ButtonSecondary btnSkip;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout flQues1;

  @NonNull
  public final FrameLayout flQues2;

  @NonNull
  public final FrameLayout flQues3;

  @NonNull
  public final LayoutSecurityQuestionBinding layoutSec1;

  @NonNull
  public final LayoutSecurityQuestionBinding layoutSec2;

  @NonNull
  public final LayoutSecurityQuestionBinding layoutSec3;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView viewSecurityQuestionsSubtitle;

  @NonNull
  public final TextView viewSecurityQuestionsTitle;

  private ActivitySecurityQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnNext, @NonNull ButtonSecondary btnSkip,
      @NonNull LinearLayout buttonLayout, @NonNull FrameLayout flQues1,
      @NonNull FrameLayout flQues2, @NonNull FrameLayout flQues3,
      @NonNull LayoutSecurityQuestionBinding layoutSec1,
      @NonNull LayoutSecurityQuestionBinding layoutSec2,
      @NonNull LayoutSecurityQuestionBinding layoutSec3, @NonNull LayoutToolBarBinding toolbar,
      @NonNull TextView viewSecurityQuestionsSubtitle, @NonNull TextView viewSecurityQuestionsTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.buttonLayout = buttonLayout;
    this.flQues1 = flQues1;
    this.flQues2 = flQues2;
    this.flQues3 = flQues3;
    this.layoutSec1 = layoutSec1;
    this.layoutSec2 = layoutSec2;
    this.layoutSec3 = layoutSec3;
    this.toolbar = toolbar;
    this.viewSecurityQuestionsSubtitle = viewSecurityQuestionsSubtitle;
    this.viewSecurityQuestionsTitle = viewSecurityQuestionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout's own root comes back. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_security_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      ButtonPrimary btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      ButtonSecondary btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.flQues1;
      FrameLayout flQues1 = ViewBindings.findChildViewById(rootView, id);
      if (flQues1 == null) {
        break missingId;
      }

      id = R.id.flQues2;
      FrameLayout flQues2 = ViewBindings.findChildViewById(rootView, id);
      if (flQues2 == null) {
        break missingId;
      }

      id = R.id.flQues3;
      FrameLayout flQues3 = ViewBindings.findChildViewById(rootView, id);
      if (flQues3 == null) {
        break missingId;
      }

      id = R.id.layout_sec_1;
      // Fetched as a plain View and passed to LayoutSecurityQuestionBinding.bind, whose result is
      // what layoutSec1 stores.
      View layoutSec1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSec1 == null) {
        break missingId;
      }
      LayoutSecurityQuestionBinding binding_layoutSec1 = LayoutSecurityQuestionBinding.bind(layoutSec1);

      id = R.id.layout_sec_2;
      View layoutSec2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSec2 == null) {
        break missingId;
      }
      LayoutSecurityQuestionBinding binding_layoutSec2 = LayoutSecurityQuestionBinding.bind(layoutSec2);

      id = R.id.layout_sec_3;
      View layoutSec3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSec3 == null) {
        break missingId;
      }
      LayoutSecurityQuestionBinding binding_layoutSec3 = LayoutSecurityQuestionBinding.bind(layoutSec3);

      // Example of the ordering: if both toolbar and viewSecurityQuestionsTitle were absent, the
      // block exits here and the message names toolbar, because the title is checked later.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.viewSecurityQuestionsSubtitle;
      TextView viewSecurityQuestionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityQuestionsSubtitle == null) {
        break missingId;
      }

      id = R.id.viewSecurityQuestionsTitle;
      TextView viewSecurityQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityQuestionsTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the ConstraintLayout cast also happens
      // only at this point.
      return new ActivitySecurityQuestionsBinding((ConstraintLayout) rootView, btnNext, btnSkip,
          buttonLayout, flQues1, flQues2, flQues3, binding_layoutSec1, binding_layoutSec2,
          binding_layoutSec3, binding_toolbar, viewSecurityQuestionsSubtitle,
          viewSecurityQuestionsTitle);
    }
    // id was assigned just before the check that failed, so the message names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
