/*
 * Holds typed references to the views of the item_bottomsheet_help_topic layout: a divider row,
 * the topic label, an icon and the root row itself. Both inflate methods end in bind, which looks
 * up each child by ID and throws if any is absent. So every public field is non-null once an
 * instance exists.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.lyft.R;

public final class ItemBottomsheetHelpTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView helpTopic;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutHelpTopic;

  private ItemBottomsheetHelpTopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divider, @NonNull TextView helpTopic, @NonNull ImageView icon,
      @NonNull LinearLayout layoutHelpTopic) {
    this.rootView = rootView;
    this.divider = divider;
    this.helpTopic = helpTopic;
    this.icon = icon;
    this.layoutHelpTopic = layoutHelpTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomsheetHelpTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomsheetHelpTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params without
    // adding it. Adding happens next only on request, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bottomsheet_help_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomsheetHelpTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. For
    // example, with help_topic absent, icon is never checked and the message ends in
    // id/help_topic.
    missingId: {
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.help_topic;
      TextView helpTopic = ViewBindings.findChildViewById(rootView, id);
      if (helpTopic == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root row doubles as layoutHelpTopic, so it needs no lookup. A root that is not a
      // LinearLayout fails with a ClassCastException instead.
      LinearLayout layoutHelpTopic = (LinearLayout) rootView;

      return new ItemBottomsheetHelpTopicBinding((LinearLayout) rootView, divider, helpTopic, icon,
          layoutHelpTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
