/*
 * Binds R.layout.activity_settings, exposing three icons, three row containers, a fingerprint
 * switch and an included toolbar. bind checks the ids one at a time in field order, and at the
 * first that is absent it converts that id to its resource name and throws a NullPointerException
 * carrying it. Only when all are present does it cast the root to ConstraintLayout and build the
 * holder, whose fields are set once and never changed.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

/**
 * Every field is final; all but rootView are public, and rootView is read through getRoot.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBiometric;

  @NonNull
  public final ImageView iconChangePassword;

  @NonNull
  public final ImageView iconNotifications;

  /**
   * A nested binding for the included toolbar layout, not a raw view.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarSettings;

  @NonNull
  public final LinearLayout viewSettingsButtonChangePassword;

  /**
   * This row container and the fingerprint switch below have different ids and types, and bind
   * requires both to be present.
   */
  @NonNull
  public final LinearLayout viewSettingsButtonEnableFingerprint;

  /**
   * SwitchCompat comes from AppCompat; the view with this id must be that class or a subclass for
   * bind's cast to succeed.
   */
  @NonNull
  public final SwitchCompat viewSettingsButtonFingerprint;

  @NonNull
  public final LinearLayout viewSettingsButtonNotifications;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBiometric, @NonNull ImageView iconChangePassword,
      @NonNull ImageView iconNotifications, @NonNull LayoutToolBarBinding toolbarSettings,
      @NonNull LinearLayout viewSettingsButtonChangePassword,
      @NonNull LinearLayout viewSettingsButtonEnableFingerprint,
      @NonNull SwitchCompat viewSettingsButtonFingerprint,
      @NonNull LinearLayout viewSettingsButtonNotifications) {
    this.rootView = rootView;
    this.iconBiometric = iconBiometric;
    this.iconChangePassword = iconChangePassword;
    this.iconNotifications = iconNotifications;
    this.toolbarSettings = toolbarSettings;
    this.viewSettingsButtonChangePassword = viewSettingsButtonChangePassword;
    this.viewSettingsButtonEnableFingerprint = viewSettingsButtonEnableFingerprint;
    this.viewSettingsButtonFingerprint = viewSettingsButtonFingerprint;
    this.viewSettingsButtonNotifications = viewSettingsButtonNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root, which is what bind searches
    // beneath.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return and falls through to the throw at the end.
    missingId: {
      // Lookups follow field order. If iconBiometric and iconChangePassword exist but
      // iconNotifications does not, the third check breaks with id equal to
      // R.id.iconNotifications, and no later id is examined.
      id = R.id.iconBiometric;
      ImageView iconBiometric = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconBiometric == null) {
        break missingId;
      }

      id = R.id.iconChangePassword;
      ImageView iconChangePassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconChangePassword == null) {
        break missingId;
      }

      id = R.id.iconNotifications;
      ImageView iconNotifications = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      View toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }
      // The toolbar's nested binding is built only after its view passes the null check.
      LayoutToolBarBinding binding_toolbarSettings = LayoutToolBarBinding.bind(toolbarSettings);

      id = R.id.view_settings_button_change_password;
      LinearLayout viewSettingsButtonChangePassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsButtonChangePassword == null) {
        break missingId;
      }

      id = R.id.view_settings_button_enable_fingerprint;
      LinearLayout viewSettingsButtonEnableFingerprint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsButtonEnableFingerprint == null) {
        break missingId;
      }

      id = R.id.view_settings_button_fingerprint;
      // A view of another class under this id throws ClassCastException here, before the null
      // check runs.
      SwitchCompat viewSettingsButtonFingerprint = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsButtonFingerprint == null) {
        break missingId;
      }

      id = R.id.view_settings_button_notifications;
      LinearLayout viewSettingsButtonNotifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsButtonNotifications == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The three ImageViews and the three LinearLayouts
      // each share a type, so a swap would compile yet bind the wrong views.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, iconBiometric,
          iconChangePassword, iconNotifications, binding_toolbarSettings,
          viewSettingsButtonChangePassword, viewSettingsButtonEnableFingerprint,
          viewSettingsButtonFingerprint, viewSettingsButtonNotifications);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name looked
    // up here is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
