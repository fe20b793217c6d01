/*
 * Binds custom_tabs_layout, a LinearLayout root holding two LinearLayout children, gasOfferTab and
 * inStoreOfferTab; inflate produces the tree and bind resolves both children or throws naming the
 * first one it cannot find.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class CustomTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both tab fields are LinearLayouts found beneath the root, never the root itself, because
   * findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final LinearLayout gasOfferTab;

  @NonNull
  public final LinearLayout inStoreOfferTab;

  private CustomTabsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gasOfferTab, @NonNull LinearLayout inStoreOfferTab) {
    this.rootView = rootView;
    this.gasOfferTab = gasOfferTab;
    this.inStoreOfferTab = inStoreOfferTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    View root = inflater.inflate(R.layout.custom_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // gasOfferTab is checked first, so when both tabs are absent the exception names
      // gasOfferTab.
      id = R.id.gasOfferTab;
      LinearLayout gasOfferTab = ViewBindings.findChildViewById(rootView, id);
      if (gasOfferTab == null) {
        break missingId;
      }

      id = R.id.inStoreOfferTab;
      LinearLayout inStoreOfferTab = ViewBindings.findChildViewById(rootView, id);
      if (inStoreOfferTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomTabsLayoutBinding((LinearLayout) rootView, gasOfferTab, inStoreOfferTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
