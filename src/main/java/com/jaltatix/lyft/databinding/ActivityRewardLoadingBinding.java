/*
 * Wraps the root LinearLayout of the reward loading layout together with its single WebView, so
 * callers use a typed field instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind, which can also be called directly on a tree that is already inflated.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.jaltatix.lyft.R;

public final class ActivityRewardLoadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WebView webView;

  private ActivityRewardLoadingBinding(LinearLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRewardLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRewardLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the manual addView below does that, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRewardLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityRewardLoadingBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
