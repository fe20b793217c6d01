/*
 * Binds the item_help_category layout to a divider, the card (which is the LinearLayout root
 * itself), an icon and a title. inflate builds the tree and calls bind. bind checks the divider,
 * casts the root as the card, then checks icon and title, throwing with the first missing ID.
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

public final class ItemHelpCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget type carrying the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemHelpCategoryCard;

  @NonNull
  public final ImageView itemHelpCategoryIcon;

  @NonNull
  public final TextView itemHelpCategoryTitle;

  private ItemHelpCategoryBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout itemHelpCategoryCard, @NonNull ImageView itemHelpCategoryIcon,
      @NonNull TextView itemHelpCategoryTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemHelpCategoryCard = itemHelpCategoryCard;
    this.itemHelpCategoryIcon = itemHelpCategoryIcon;
    this.itemHelpCategoryTitle = itemHelpCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. The root is added to it afterwards when asked, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_help_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The card is the root, cast rather than searched for, so it is never reported missing.
      // Because the cast comes after the divider check, a missing divider is reported before a
      // wrong root type.
      LinearLayout itemHelpCategoryCard = (LinearLayout) rootView;

      id = R.id.item_help_category_icon;
      ImageView itemHelpCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpCategoryIcon == null) {
        break missingId;
      }

      // Reaching this step means divider and icon were found. A missing title leaves id at
      // item_help_category_title for the message.
      id = R.id.item_help_category_title;
      TextView itemHelpCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpCategoryTitle == null) {
        break missingId;
      }

      return new ItemHelpCategoryBinding((LinearLayout) rootView, divider, itemHelpCategoryCard,
          itemHelpCategoryIcon, itemHelpCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
