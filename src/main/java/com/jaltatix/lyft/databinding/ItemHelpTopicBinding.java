/*
 * Binds the item_help_topic layout: a LinearLayout root row, also exposed as layoutHelpTopic,
 * containing a LinearLayout divider, the topic label and an icon. inflate builds the tree and
 * calls bind. bind checks divider, label and icon by ID in that order, then takes the root by
 * cast, so any returned binding has all four views.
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

public final class ItemHelpTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view of another type carrying the divider ID raises
   * ClassCastException in bind, not the missing-ID error.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView helpTopic;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutHelpTopic;

  private ItemHelpTopicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divider,
      @NonNull TextView helpTopic, @NonNull ImageView icon,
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
  public static ItemHelpTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_help_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpTopicBinding bind(@NonNull View rootView) {
    int id;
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

      // Taken from the root after all three lookups, so a wrong root type is only detected once
      // the children are known to exist.
      LinearLayout layoutHelpTopic = (LinearLayout) rootView;

      return new ItemHelpTopicBinding((LinearLayout) rootView, divider, helpTopic, icon,
          layoutHelpTopic);
    }
    // For example, with icon missing, id still equals R.id.icon and the message ends in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
