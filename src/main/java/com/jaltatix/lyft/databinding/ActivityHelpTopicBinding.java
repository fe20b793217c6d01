/*
 * Both inflate overloads create the view tree for activity_help_topic and end in bind. Every
 * instance therefore comes from the same ordered lookup. It is either complete, with all four
 * public fields set, or never created because bind threw.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.core.widgets.ButtonPrimary;
import com.jaltatix.lyft.R;

/**
 * Bindings for activity_help_topic: a toolbar include, two text views, and a ButtonPrimary from
 * com.jaltatix.core.widgets.
 */
public final class ActivityHelpTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbarHelpTopic;

  @NonNull
  public final TextView viewHelpTopicContent;

  @NonNull
  public final ButtonPrimary viewHelpTopicMoreHelpButton;

  @NonNull
  public final TextView viewHelpTopicName;

  private ActivityHelpTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding toolbarHelpTopic, @NonNull TextView viewHelpTopicContent,
      @NonNull ButtonPrimary viewHelpTopicMoreHelpButton, @NonNull TextView viewHelpTopicName) {
    this.rootView = rootView;
    this.toolbarHelpTopic = toolbarHelpTopic;
    this.viewHelpTopicContent = viewHelpTopicContent;
    this.viewHelpTopicMoreHelpButton = viewHelpTopicMoreHelpButton;
    this.viewHelpTopicName = viewHelpTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach always false lets the root take layout params
    // from parent without being added. The addView below adds it only on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_help_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar_help_topic;
      View toolbarHelpTopic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpTopic == null) {
        break missingId;
      }
      // LayoutToolBarBinding.bind runs before the remaining lookups, so a view missing inside the
      // toolbar is reported ahead of any missing view below.
      LayoutToolBarBinding binding_toolbarHelpTopic = LayoutToolBarBinding.bind(toolbarHelpTopic);

      id = R.id.view_help_topic_content;
      TextView viewHelpTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpTopicContent == null) {
        break missingId;
      }

      id = R.id.view_help_topic_more_help_button;
      // A layout that uses a different button class under this id throws ClassCastException on
      // this assignment instead of reaching the null check.
      ButtonPrimary viewHelpTopicMoreHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpTopicMoreHelpButton == null) {
        break missingId;
      }

      id = R.id.view_help_topic_name;
      TextView viewHelpTopicName = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpTopicName == null) {
        break missingId;
      }

      return new ActivityHelpTopicBinding((ConstraintLayout) rootView, binding_toolbarHelpTopic,
          viewHelpTopicContent, viewHelpTopicMoreHelpButton, viewHelpTopicName);
    }
    // Only a break reaches here. If view_help_topic_name alone is missing, id still equals
    // R.id.view_help_topic_name when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
