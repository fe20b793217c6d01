/*
 * Binds the activity_notifications layout to typed fields. Both inflate overloads produce a root
 * view and pass it to bind, which resolves eight required children in a fixed order and fails on
 * the first one that is absent. The ConstraintLayout root stays private behind getRoot. The
 * children, including a toolbar wrapped as a LayoutToolBarBinding, are public final fields set
 * once in the constructor.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alert;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView btnSettings;

  /**
   * Holds the toolbar's binding object rather than a View; bind builds it from the view found
   * under R.id.toolbarPushNotifications.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarPushNotifications;

  @NonNull
  public final RecyclerView viewProfileNotificationPreferencesList;

  @NonNull
  public final TextView viewProfileNotificationPreferencesName;

  @NonNull
  public final TextView viewSubtitle;

  @NonNull
  public final TextView viewSubtitle2;

  /**
   * Called only from bind after all eight lookups succeed, so no argument here is ever null.
   */
  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alert, @NonNull TextView alertTitle, @NonNull TextView btnSettings,
      @NonNull LayoutToolBarBinding toolbarPushNotifications,
      @NonNull RecyclerView viewProfileNotificationPreferencesList,
      @NonNull TextView viewProfileNotificationPreferencesName, @NonNull TextView viewSubtitle,
      @NonNull TextView viewSubtitle2) {
    this.rootView = rootView;
    this.alert = alert;
    this.alertTitle = alertTitle;
    this.btnSettings = btnSettings;
    this.toolbarPushNotifications = toolbarPushNotifications;
    this.viewProfileNotificationPreferencesList = viewProfileNotificationPreferencesList;
    this.viewProfileNotificationPreferencesName = viewProfileNotificationPreferencesName;
    this.viewSubtitle = viewSubtitle;
    this.viewSubtitle2 = viewSubtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, if given, only supplies layout parameters
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since this call dereferences
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another type under this ID throws ClassCastException instead of breaking out.
      LinearLayout alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.toolbarPushNotifications;
      // Looked up as a plain View because only its presence is checked before it is given to
      // LayoutToolBarBinding.bind on the next step.
      View toolbarPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPushNotifications == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbarPushNotifications = LayoutToolBarBinding.bind(toolbarPushNotifications);

      id = R.id.view_profile_notification_preferences_list;
      RecyclerView viewProfileNotificationPreferencesList = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileNotificationPreferencesList == null) {
        break missingId;
      }

      id = R.id.view_profile_notification_preferences_name;
      TextView viewProfileNotificationPreferencesName = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileNotificationPreferencesName == null) {
        break missingId;
      }

      id = R.id.view_subtitle;
      TextView viewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle == null) {
        break missingId;
      }

      id = R.id.view_subtitle2;
      TextView viewSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle2 == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((ConstraintLayout) rootView, alert, alertTitle,
          btnSettings, binding_toolbarPushNotifications, viewProfileNotificationPreferencesList,
          viewProfileNotificationPreferencesName, viewSubtitle, viewSubtitle2);
    }
    // Reached only through a break, with id naming the first lookup that came back null. For
    // example, if alert_title is missing, the message ends with the full resource name of
    // R.id.alert_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
