/*
 * Binds the app_widget layout, a LinearLayout root holding three TextViews for a balance, a time
 * and a time title. bind finds the three TextViews in order and throws with the resource name of
 * the first one missing. It then exposes the root a second time as widgetLayout.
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

import com.jaltatix.lyft.R;

public final class AppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appWidgetBalance;

  @NonNull
  public final TextView appWidgetTime;

  @NonNull
  public final TextView appWidgetTimeTitle;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout widgetLayout;

  private AppWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView appWidgetBalance,
      @NonNull TextView appWidgetTime, @NonNull TextView appWidgetTimeTitle,
      @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.appWidgetBalance = appWidgetBalance;
    this.appWidgetTime = appWidgetTime;
    this.appWidgetTimeTitle = appWidgetTimeTitle;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView below; passing attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the failure path can report which child was absent.
      id = R.id.appWidgetBalance;
      TextView appWidgetBalance = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetBalance == null) {
        break missingId;
      }

      id = R.id.appWidgetTime;
      TextView appWidgetTime = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetTime == null) {
        break missingId;
      }

      id = R.id.appWidgetTimeTitle;
      TextView appWidgetTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetTimeTitle == null) {
        break missingId;
      }

      // Obtained by cast rather than lookup because the root is itself this layout; a root of
      // another type throws ClassCastException here, after the three text lookups have already
      // succeeded.
      LinearLayout widgetLayout = (LinearLayout) rootView;

      return new AppWidgetBinding((LinearLayout) rootView, appWidgetBalance, appWidgetTime,
          appWidgetTimeTitle, widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
