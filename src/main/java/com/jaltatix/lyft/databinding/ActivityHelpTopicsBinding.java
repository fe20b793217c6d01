/*
 * Binds activity_help_topics to typed final fields. The layout has a ConstraintLayout root with a
 * toolbar include, a back-topic text view and a topics RecyclerView. Both inflate overloads end in
 * bind, which checks the three ids in order and constructs the binding only when all exist.
 * Otherwise it throws, naming the first missing one.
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

import com.jaltatix.lyft.R;

public final class ActivityHelpTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbarHelpTopic;

  @NonNull
  public final TextView viewHelpTopicsBackTopic;

  @NonNull
  public final RecyclerView viewHelpTopicsList;

  private ActivityHelpTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding toolbarHelpTopic, @NonNull TextView viewHelpTopicsBackTopic,
      @NonNull RecyclerView viewHelpTopicsList) {
    this.rootView = rootView;
    this.toolbarHelpTopic = toolbarHelpTopic;
    this.viewHelpTopicsBackTopic = viewHelpTopicsBackTopic;
    this.viewHelpTopicsList = viewHelpTopicsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A true attachToParent adds the root through addView
    // afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpTopicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar_help_topic;
      View toolbarHelpTopic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpTopic == null) {
        break missingId;
      }
      // Binding the include here surfaces any view missing inside the toolbar before
      // view_help_topics_back_topic is looked up.
      LayoutToolBarBinding binding_toolbarHelpTopic = LayoutToolBarBinding.bind(toolbarHelpTopic);

      id = R.id.view_help_topics_back_topic;
      TextView viewHelpTopicsBackTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpTopicsBackTopic == null) {
        break missingId;
      }

      id = R.id.view_help_topics_list;
      RecyclerView viewHelpTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpTopicsList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityHelpTopicsBinding((ConstraintLayout) rootView, binding_toolbarHelpTopic,
          viewHelpTopicsBackTopic, viewHelpTopicsList);
    }
    // For example, with the toolbar and back-topic view present but no view_help_topics_list, id
    // is left at the list's id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
