/*
 * Binds layout_security_question_picker, whose ConstraintLayout root holds a RecyclerView and an
 * included toolbar layout. bind finds rvQuestions and casts the root into securityQuestion. It
 * then finds the include's root view by id and wraps it with LayoutToolBarBinding.bind, so
 * toolBarSecurity is a nested binding rather than a plain view.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class LayoutSecurityQuestionPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final ConstraintLayout securityQuestion;

  /**
   * A nested binding object: the included layout's views are reached through it, for example
   * toolBarSecurity.getRoot().
   */
  @NonNull
  public final LayoutToolBarBinding toolBarSecurity;

  private LayoutSecurityQuestionPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvQuestions, @NonNull ConstraintLayout securityQuestion,
      @NonNull LayoutToolBarBinding toolBarSecurity) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
    this.securityQuestion = securityQuestion;
    this.toolBarSecurity = toolBarSecurity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityQuestionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecurityQuestionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets parent layout params. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_security_question_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecurityQuestionPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      // Same object as rootView, reached without a lookup. A root of another type throws
      // ClassCastException here, after rvQuestions has already been found.
      ConstraintLayout securityQuestion = (ConstraintLayout) rootView;

      id = R.id.toolBarSecurity;
      // Typed as plain View, because only its presence is checked here; typed access to its
      // contents comes from the nested binding built next.
      View toolBarSecurity = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSecurity == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged. It does not pass through the
      // missing-id message below.
      LayoutToolBarBinding binding_toolBarSecurity = LayoutToolBarBinding.bind(toolBarSecurity);

      return new LayoutSecurityQuestionPickerBinding((ConstraintLayout) rootView, rvQuestions,
          securityQuestion, binding_toolBarSecurity);
    }
    // Only reached by a break, so the named id is either rvQuestions or toolBarSecurity, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
