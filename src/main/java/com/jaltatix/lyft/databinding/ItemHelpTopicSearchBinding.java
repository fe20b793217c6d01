/*
 * Binds the item_help_topic_search layout, a LinearLayout holding a single label TextView exposed
 * as itemHelpTopicSearchLabel.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.lyft.R;

public final class ItemHelpTopicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHelpTopicSearchLabel;

  /**
   * Private; instances come only from bind once the label has been found.
   */
  private ItemHelpTopicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHelpTopicSearchLabel) {
    this.rootView = rootView;
    this.itemHelpTopicSearchLabel = itemHelpTopicSearchLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params while the root is added separately. So the
    // binding always wraps the item root, never parent.
    View root = inflater.inflate(R.layout.item_help_topic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpTopicSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. Its failure is the sole path to the exception below, which then names
      // item_help_topic_search_label.
      id = R.id.item_help_topic_search_label;
      TextView itemHelpTopicSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpTopicSearchLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here.
      return new ItemHelpTopicSearchBinding((LinearLayout) rootView, itemHelpTopicSearchLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
