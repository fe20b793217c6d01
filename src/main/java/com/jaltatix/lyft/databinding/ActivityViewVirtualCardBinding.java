/*
 * Binds the virtual-card layout, which holds an included toolbar and a WebView. inflate builds the
 * tree from activity_view_virtual_card and bind resolves the two children. A missing child makes
 * bind throw, so instances hold non-null references.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ActivityViewVirtualCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar; its inner views are reached through it.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llBack;

  @NonNull
  public final WebView webviewVirtualCard;

  private ActivityViewVirtualCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarCrossBinding llBack, @NonNull WebView webviewVirtualCard) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.webviewVirtualCard = webviewVirtualCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVirtualCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and id then names the view that was absent.
    missingId: {
      id = R.id.ll_back;
      View llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind receives a real view.
      LayoutToolBarCrossBinding binding_llBack = LayoutToolBarCrossBinding.bind(llBack);

      id = R.id.webview_virtual_card;
      WebView webviewVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (webviewVirtualCard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityViewVirtualCardBinding((ConstraintLayout) rootView, binding_llBack,
          webviewVirtualCard);
    }
    // Example: if the toolbar is found but the WebView is not, id is left at
    // R.id.webview_virtual_card, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
