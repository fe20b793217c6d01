/*
 * Binds the loading layout, a FrameLayout root holding a bouncingDots LinearLayout, a
 * ShimmerLayout, and three plain views named titleView, subtitleView and detailView. inflate
 * creates the tree and bind resolves all five by ID in field order, throwing with the first
 * missing ID's name. The binding holds references to both bouncingDots and shimmerLayout and sets
 * no visibility itself.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for loading (LoadingViewHolder, NearbyOffersLoadingViewHolder).
 */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bouncingDots;

  /**
   * Typed as ShimmerLayout, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * titleView, subtitleView and detailView are plain View fields, so a view of any class with
   * those IDs is accepted.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final View detailView;

  private LoadingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bouncingDots,
      @NonNull ShimmerLayout shimmerLayout, @NonNull View titleView, @NonNull View subtitleView,
      @NonNull View detailView) {
    this.rootView = rootView;
    this.bouncingDots = bouncingDots;
    this.shimmerLayout = shimmerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the FrameLayout root as the returned view. attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order bouncingDots, shimmerLayout, titleView, subtitleView, detailView decides
      // which ID is reported when several are missing.
      id = R.id.bouncingDots;
      LinearLayout bouncingDots = ViewBindings.findChildViewById(rootView, id);
      if (bouncingDots == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // The assignment casts to ShimmerLayout, so a different class with this ID throws
      // ClassCastException rather than the missing-view error.
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      View subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detailView;
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LoadingBinding((FrameLayout) rootView, bouncingDots, shimmerLayout, titleView,
          subtitleView, detailView);
    }
    // Example: if only detailView is absent, the first four lookups succeed, id holds
    // R.id.detailView, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
