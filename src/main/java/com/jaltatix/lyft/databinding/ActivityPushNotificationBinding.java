/*
 * Binds the views of R.layout.activity_push_notification: an included toolbar, two TextViews and a
 * RecyclerView. inflate creates the tree and calls bind, which looks up the four required children
 * by id in a fixed order. It then builds the binding with the root cast to ConstraintLayout, or
 * throws a NullPointerException naming the first missing id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class ActivityPushNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbarPushNotifications;

  @NonNull
  public final TextView view2facSubtitle;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView viewProfileNotificationPreferencesList;

  @NonNull
  public final TextView viewProfileNotificationPreferencesName;

  private ActivityPushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding toolbarPushNotifications, @NonNull TextView view2facSubtitle,
      @NonNull RecyclerView viewProfileNotificationPreferencesList,
      @NonNull TextView viewProfileNotificationPreferencesName) {
    this.rootView = rootView;
    this.toolbarPushNotifications = toolbarPushNotifications;
    this.view2facSubtitle = view2facSubtitle;
    this.viewProfileNotificationPreferencesList = viewProfileNotificationPreferencesList;
    this.viewProfileNotificationPreferencesName = viewProfileNotificationPreferencesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, and any attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_push_notification, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The toolbar is checked first, so if its include is absent the block exits on the first check
    // and none of the other three views is looked up.
    missingId: {
      id = R.id.toolbarPushNotifications;
      View toolbarPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPushNotifications == null) {
        break missingId;
      }
      // The nested binding is built from the include's root only after that root is known to
      // exist.
      LayoutToolBarBinding binding_toolbarPushNotifications = LayoutToolBarBinding.bind(toolbarPushNotifications);

      id = R.id.view2facSubtitle;
      TextView view2facSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facSubtitle == null) {
        break missingId;
      }

      id = R.id.viewProfileNotificationPreferencesList;
      RecyclerView viewProfileNotificationPreferencesList = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileNotificationPreferencesList == null) {
        break missingId;
      }

      id = R.id.viewProfileNotificationPreferencesName;
      TextView viewProfileNotificationPreferencesName = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileNotificationPreferencesName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView must be a ConstraintLayout.
      return new ActivityPushNotificationBinding((ConstraintLayout) rootView,
          binding_toolbarPushNotifications, view2facSubtitle, viewProfileNotificationPreferencesList,
          viewProfileNotificationPreferencesName);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
