/*
 * Wraps the activity_splash_legal layout. bind finds two heading text views, a back toolbar and a
 * list under the root, in that order, and throws naming the first one missing. The view with id
 * ll_back is wrapped in a LayoutToolBarBinding and exposed as llBack, so its children are reached
 * through that nested binding. inflate builds the tree, optionally attaches it, and always returns
 * through bind.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ActivitySplashLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView legalHeading;

  @NonNull
  public final TextView legalSubHeading;

  /**
   * A nested binding, not a view; it is built from the descendant with id ll_back.
   */
  @NonNull
  public final LayoutToolBarBinding llBack;

  @NonNull
  public final RecyclerView viewRecylerView;

  private ActivitySplashLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView legalHeading, @NonNull TextView legalSubHeading,
      @NonNull LayoutToolBarBinding llBack, @NonNull RecyclerView viewRecylerView) {
    this.rootView = rootView;
    this.legalHeading = legalHeading;
    this.legalSubHeading = legalSubHeading;
    this.llBack = llBack;
    this.viewRecylerView = viewRecylerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attach stays false so the inflated root, not
    // parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_splash_legal, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashLegalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource ID.
    int id;
    missingId: {
      id = R.id.legalHeading;
      TextView legalHeading = ViewBindings.findChildViewById(rootView, id);
      if (legalHeading == null) {
        break missingId;
      }

      id = R.id.legalSubHeading;
      TextView legalSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (legalSubHeading == null) {
        break missingId;
      }

      // The ids ll_back and view_recylerView are underscore-separated, while the fields use the
      // camel-case names llBack and viewRecylerView.
      id = R.id.ll_back;
      View llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }
      // The nested bind runs before the list is looked up, so any exception it throws surfaces
      // ahead of the check for view_recylerView.
      LayoutToolBarBinding binding_llBack = LayoutToolBarBinding.bind(llBack);

      id = R.id.view_recylerView;
      RecyclerView viewRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecylerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivitySplashLegalBinding((ConstraintLayout) rootView, legalHeading,
          legalSubHeading, binding_llBack, viewRecylerView);
    }
    // Example: if legalSubHeading is missing, the block is left with id still set to
    // R.id.legalSubHeading, and ll_back and view_recylerView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
