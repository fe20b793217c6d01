/*
 * Binds the offer_category_card_loading layout, a FrameLayout root holding one ShimmerLayout from
 * the shimmerlayout library. bind returns the binding only if the ShimmerLayout is present under
 * the root, and otherwise throws a NullPointerException naming its ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for offer_category_card_loading (OfferCategoriesLoadingViewHolder).
 */
public final class OfferCategoryCardLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerLayout layoutShimmer;

  private OfferCategoryCardLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerLayout layoutShimmer) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCategoryCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so the caller attaches getRoot itself and the root's layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCategoryCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. parent, if non-null, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.offer_category_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCategoryCardLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      // A view with this ID that is not a ShimmerLayout throws ClassCastException at this
      // assignment.
      ShimmerLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      return new OfferCategoryCardLoadingBinding((FrameLayout) rootView, layoutShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
