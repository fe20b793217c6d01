/*
 * Gives typed access to the views of the activity_card_issue layout. Both inflate overloads build
 * a view tree from that layout and hand its root to bind. bind looks up fourteen required child
 * views by id, wraps the toolbar in its own LayoutToolBarBinding, and passes everything to the
 * private constructor. Inflating and binding an existing tree therefore share the same
 * missing-view check. The result holds only final references and never searches the tree again, so
 * it matches the tree it was built from for as long as that tree is kept.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityCardIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView infoIconIv;

  @NonNull
  public final TextView reasonError;

  @NonNull
  public final LinearLayout replaceCardInfoBody;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final LayoutToolBarBinding toolbarCardIssue;

  @NonNull
  public final EditText viewCardIssueDescription;

  @NonNull
  public final ButtonPrimary viewCardIssueNextButton;

  @NonNull
  public final TextView viewCardIssuePrompt;

  @NonNull
  public final ImageView viewCardIssueReasonArrow;

  @NonNull
  public final LinearLayout viewCardIssueReasonLayout;

  @NonNull
  public final Spinner viewCardIssueReasonSpinner;

  @NonNull
  public final TextView viewCardIssueTitle;

  /**
   * Private, so every instance comes from bind, and each argument has already passed its null
   * check. Arguments are positional and several share a type, such as the five TextViews, so
   * swapping two of them in the call would still compile and would silently mislabel the fields.
   */
  private ActivityCardIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descLayout, @NonNull TextView description, @NonNull ImageView infoIconIv,
      @NonNull TextView reasonError, @NonNull LinearLayout replaceCardInfoBody,
      @NonNull TextView textAddress, @NonNull LayoutToolBarBinding toolbarCardIssue,
      @NonNull EditText viewCardIssueDescription, @NonNull ButtonPrimary viewCardIssueNextButton,
      @NonNull TextView viewCardIssuePrompt, @NonNull ImageView viewCardIssueReasonArrow,
      @NonNull LinearLayout viewCardIssueReasonLayout, @NonNull Spinner viewCardIssueReasonSpinner,
      @NonNull TextView viewCardIssueTitle) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.description = description;
    this.infoIconIv = infoIconIv;
    this.reasonError = reasonError;
    this.replaceCardInfoBody = replaceCardInfoBody;
    this.textAddress = textAddress;
    this.toolbarCardIssue = toolbarCardIssue;
    this.viewCardIssueDescription = viewCardIssueDescription;
    this.viewCardIssueNextButton = viewCardIssueNextButton;
    this.viewCardIssuePrompt = viewCardIssuePrompt;
    this.viewCardIssueReasonArrow = viewCardIssueReasonArrow;
    this.viewCardIssueReasonLayout = viewCardIssueReasonLayout;
    this.viewCardIssueReasonSpinner = viewCardIssueReasonSpinner;
    this.viewCardIssueTitle = viewCardIssueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent still supplies layout
    // params for the root. With true, LayoutInflater would return the parent rather than the
    // layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_card_issue, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if a required view is missing, the root is already in the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityCardIssueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block. Every failed lookup breaks out past the return to the error path, with id
    // still holding the id that failed. Lookups run in alphabetical order of id name, so when
    // several views are missing, the first one in that order is reported.
    missingId: {
      id = R.id.desc_layout;
      // findChildViewById searches under rootView, and the result is cast to the declared type at
      // this assignment. A view of another class carrying this id fails with ClassCastException,
      // not the missing-view error.
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_icon_iv;
      ImageView infoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIconIv == null) {
        break missingId;
      }

      id = R.id.reason_error;
      TextView reasonError = ViewBindings.findChildViewById(rootView, id);
      if (reasonError == null) {
        break missingId;
      }

      id = R.id.replace_card_info_body;
      LinearLayout replaceCardInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (replaceCardInfoBody == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.toolbar_card_issue;
      // Fetched as a plain View so the null check can happen before the nested binding is built.
      View toolbarCardIssue = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardIssue == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so if the nested bind throws, the ids after this one
      // are never checked.
      LayoutToolBarBinding binding_toolbarCardIssue = LayoutToolBarBinding.bind(toolbarCardIssue);

      id = R.id.view_card_issue_description;
      EditText viewCardIssueDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewCardIssueDescription == null) {
        break missingId;
      }

      id = R.id.view_card_issue_next_button;
      ButtonPrimary viewCardIssueNextButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCardIssueNextButton == null) {
        break missingId;
      }

      id = R.id.view_card_issue_prompt;
      TextView viewCardIssuePrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewCardIssuePrompt == null) {
        break missingId;
      }

      id = R.id.view_card_issue_reason_arrow;
      ImageView viewCardIssueReasonArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewCardIssueReasonArrow == null) {
        break missingId;
      }

      id = R.id.view_card_issue_reason_layout;
      LinearLayout viewCardIssueReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewCardIssueReasonLayout == null) {
        break missingId;
      }

      id = R.id.view_card_issue_reason_spinner;
      Spinner viewCardIssueReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewCardIssueReasonSpinner == null) {
        break missingId;
      }

      id = R.id.view_card_issue_title;
      TextView viewCardIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardIssueTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed.
      return new ActivityCardIssueBinding((ConstraintLayout) rootView, descLayout, description,
          infoIconIv, reasonError, replaceCardInfoBody, textAddress, binding_toolbarCardIssue,
          viewCardIssueDescription, viewCardIssueNextButton, viewCardIssuePrompt,
          viewCardIssueReasonArrow, viewCardIssueReasonLayout, viewCardIssueReasonSpinner,
          viewCardIssueTitle);
    }
    // Turns the int id into its full resource name. For example, if view_card_issue_prompt is
    // absent, the first nine lookups succeed, id is left at R.id.view_card_issue_prompt, and the
    // name comes back in the package:id/view_card_issue_prompt form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
