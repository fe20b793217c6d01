/*
 * Maps R.layout.dialog_maintainence_mode, whose root is a LinearLayout, to typed fields for a
 * primary button, a title, a message and an image. inflate creates the view tree and forwards it
 * to bind. bind resolves the four children one by one and stops at the first absent one; otherwise
 * it returns an instance holding the root and all four views. getRoot returns that LinearLayout
 * for the caller to show or attach.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogMaintainenceModeBinding implements ViewBinding {
  /**
   * This field is private and typed as LinearLayout, and bind casts to it, so the layout's root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonPrimary dialogLearnMorePrimary;

  @NonNull
  public final TextView dialogMaintenanceMessage;

  @NonNull
  public final TextView dialogMaintenanceTitle;

  @NonNull
  public final ImageView maintenanceImageview;

  private DialogMaintainenceModeBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonPrimary dialogLearnMorePrimary, @NonNull TextView dialogMaintenanceMessage,
      @NonNull TextView dialogMaintenanceTitle, @NonNull ImageView maintenanceImageview) {
    this.rootView = rootView;
    this.dialogLearnMorePrimary = dialogLearnMorePrimary;
    this.dialogMaintenanceMessage = dialogMaintenanceMessage;
    this.dialogMaintenanceTitle = dialogMaintenanceTitle;
    this.maintenanceImageview = maintenanceImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintainenceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintainenceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout params fit the parent
    // without adding it twice. The addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.dialog_maintainence_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintainenceModeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.dialog_learn_more_primary;
      ButtonPrimary dialogLearnMorePrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogLearnMorePrimary == null) {
        break missingId;
      }

      id = R.id.dialog_maintenance_message;
      TextView dialogMaintenanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceMessage == null) {
        break missingId;
      }

      id = R.id.dialog_maintenance_title;
      TextView dialogMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.maintenance_imageview;
      ImageView maintenanceImageview = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceImageview == null) {
        break missingId;
      }

      return new DialogMaintainenceModeBinding((LinearLayout) rootView, dialogLearnMorePrimary,
          dialogMaintenanceMessage, dialogMaintenanceTitle, maintenanceImageview);
    }
    // id is the value set just before the failed lookup. For example, a missing title leaves id at
    // R.id.dialog_maintenance_title, and getResourceName turns that into the full
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
