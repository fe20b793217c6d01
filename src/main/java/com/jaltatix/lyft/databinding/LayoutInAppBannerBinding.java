/*
 * Binds layout_in_app_banner, whose root is a CardView holding two ImageViews and two TextViews.
 * The inflate overloads build the tree and hand it to bind. bind resolves each child by id, reuses
 * the root as llInAppNotification, and either returns the instance or throws naming the first
 * missing id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class LayoutInAppBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imvNotificationIcon;

  @NonNull
  public final ImageView ivClick;

  /**
   * Not a child: bind fills it by casting the root CardView, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView llInAppNotification;

  @NonNull
  public final TextView tvInAppNotification;

  @NonNull
  public final TextView tvInAppNotificationHeader;

  /**
   * Parameter order must match the call in bind. The paired ImageViews and TextViews would compile
   * if swapped but would land in the wrong fields.
   */
  private LayoutInAppBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView imvNotificationIcon, @NonNull ImageView ivClick,
      @NonNull CardView llInAppNotification, @NonNull TextView tvInAppNotification,
      @NonNull TextView tvInAppNotificationHeader) {
    this.rootView = rootView;
    this.imvNotificationIcon = imvNotificationIcon;
    this.ivClick = ivClick;
    this.llInAppNotification = llInAppNotification;
    this.tvInAppNotification = tvInAppNotification;
    this.tvInAppNotificationHeader = tvInAppNotificationHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInAppBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInAppBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params. Attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_in_app_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInAppBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imv_notification_icon;
      ImageView imvNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvNotificationIcon == null) {
        break missingId;
      }

      id = R.id.ivClick;
      ImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      // This cast sits between lookups and needs no id. id still holds R.id.ivClick here, which is
      // harmless because no break can occur until the next lookup reassigns it. A root that is not
      // a CardView throws ClassCastException at this point.
      CardView llInAppNotification = (CardView) rootView;

      id = R.id.tv_in_app_notification;
      TextView tvInAppNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppNotification == null) {
        break missingId;
      }

      // Last lookup. If it fails, the message names tv_in_app_notification_header, and all earlier
      // children are known to be present.
      id = R.id.tv_in_app_notification_header;
      TextView tvInAppNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppNotificationHeader == null) {
        break missingId;
      }

      return new LayoutInAppBannerBinding((CardView) rootView, imvNotificationIcon, ivClick,
          llInAppNotification, tvInAppNotification, tvInAppNotificationHeader);
    }
    // Only a break reaches here, so id always names a real lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
