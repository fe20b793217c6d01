/*
 * Binds the activity_help_contact_support layout, which has a ConstraintLayout root, to typed
 * final fields. Its children are two text views, an options RecyclerView, a continue button and a
 * toolbar include. Both inflate methods hand the new root to bind, which checks the ids in order
 * and constructs the binding only when all five were found. Otherwise bind throws, naming the
 * first missing id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.core.widgets.ButtonPrimary;
import com.jaltatix.lyft.R;

/**
 * Bindings for activity_help_contact_support. btnContinue uses the com.jaltatix.core.widgets
 * ButtonPrimary, not the lyft.widgets one used elsewhere in this package.
 */
public final class ActivityHelpContactSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnContinue;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final LayoutToolBarBinding toolbarHelpTopic;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityHelpContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnContinue, @NonNull RecyclerView rvOptions,
      @NonNull LayoutToolBarBinding toolbarHelpTopic, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.rvOptions = rvOptions;
    this.toolbarHelpTopic = toolbarHelpTopic;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching. When attachToParent is true, addView attaches the root
    // afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpContactSupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // The assignment casts to the core.widgets ButtonPrimary, so a layout that declares another
      // button class fails here with ClassCastException rather than with the missing-view error.
      ButtonPrimary btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.toolbar_help_topic;
      View toolbarHelpTopic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpTopic == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the toolbar throws from
      // LayoutToolBarBinding.bind before tv_sub_title and tv_title are checked.
      LayoutToolBarBinding binding_toolbarHelpTopic = LayoutToolBarBinding.bind(toolbarHelpTopic);

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityHelpContactSupportBinding((ConstraintLayout) rootView, btnContinue,
          rvOptions, binding_toolbarHelpTopic, tvSubTitle, tvTitle);
    }
    // Only a break reaches here. If, say, rv_options is absent, id still holds R.id.rv_options and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
