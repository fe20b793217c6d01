/*
 * Binds layout_security_question: a LinearLayout holding securityQuestionLabel, securityQuestion,
 * the EditText securityAnswer and two error TextViews. The inflate overloads inflate the tree and
 * call bind, which resolves the five children in order. bind then returns an instance with every
 * field set, or throws naming the first id it could not find.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class LayoutSecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * answerError and questionError share the TextView type with two other fields, so only their
   * positions in the constructor call keep them apart.
   */
  @NonNull
  public final TextView answerError;

  @NonNull
  public final TextView questionError;

  /**
   * The binding holds only a reference to this EditText; any typed text is read from the view
   * itself.
   */
  @NonNull
  public final EditText securityAnswer;

  @NonNull
  public final TextView securityQuestion;

  @NonNull
  public final TextView securityQuestionLabel;

  /**
   * Private; bind is the sole caller. The four TextView parameters are passed positionally, so the
   * argument order in bind must stay in step with this list.
   */
  private LayoutSecurityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerError, @NonNull TextView questionError,
      @NonNull EditText securityAnswer, @NonNull TextView securityQuestion,
      @NonNull TextView securityQuestionLabel) {
    this.rootView = rootView;
    this.answerError = answerError;
    this.questionError = questionError;
    this.securityAnswer = securityAnswer;
    this.securityQuestion = securityQuestion;
    this.securityQuestionLabel = securityQuestionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root keeps parent-derived layout params. attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecurityQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in this order: answerError, questionError, security_answer, security_question,
    // security_question_label. For example, if both security_answer and security_question_label
    // are missing, the message names security_answer.
    missingId: {
      id = R.id.answerError;
      TextView answerError = ViewBindings.findChildViewById(rootView, id);
      if (answerError == null) {
        break missingId;
      }

      id = R.id.questionError;
      TextView questionError = ViewBindings.findChildViewById(rootView, id);
      if (questionError == null) {
        break missingId;
      }

      id = R.id.security_answer;
      EditText securityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (securityAnswer == null) {
        break missingId;
      }

      id = R.id.security_question;
      TextView securityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestion == null) {
        break missingId;
      }

      id = R.id.security_question_label;
      TextView securityQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionLabel == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root fails with ClassCastException after
      // all five lookups pass.
      return new LayoutSecurityQuestionBinding((LinearLayout) rootView, answerError, questionError,
          securityAnswer, securityQuestion, securityQuestionLabel);
    }
    // Runs only after a break, with id set to the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
