/*
 * Binds fragment_content_feed, whose root is a CoordinatorLayout, to typed fields for its app bar,
 * collapsing toolbar, header container, rounded-corner layout, action card and top frame. inflate
 * creates the layout and passes the root to bind. bind searches six ids in a fixed order and
 * either builds the binding or throws naming the first missing view. Nothing is kept beyond the
 * view references, and each bind call builds a new binding.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solsaren.poweredby.R;

/**
 * Binding for fragment_content_feed (ContentFeedFragment).
 */
public final class ContentFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout headerContainer;

  /**
   * Declared with a fully qualified custom view type from the app's common UI package. If the view
   * under this id has another class, the assignment from findChildViewById in bind throws
   * ClassCastException.
   */
  @NonNull
  public final com.solsaren.poweredby.ui.common.RoundCornerConstraintLayout roundCornerLayout;

  @NonNull
  public final com.solsaren.poweredby.ui.common.ActionCardView contentFeedActionCardView;

  @NonNull
  public final FrameLayout topView;

  private ContentFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout headerContainer, @NonNull com.solsaren.poweredby.ui.common.RoundCornerConstraintLayout roundCornerLayout,
      @NonNull com.solsaren.poweredby.ui.common.ActionCardView contentFeedActionCardView, @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerContainer = headerContainer;
    this.roundCornerLayout = roundCornerLayout;
    this.contentFeedActionCardView = contentFeedActionCardView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the CoordinatorLayout itself, which bind
    // requires. parent is passed only so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_content_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run top to bottom and stop at the first null. For example, with
      // appBarLayout and collapsingToolbarLayout present but headerContainer missing, the block
      // exits with id equal to R.id.headerContainer. roundCornerLayout, contentFeedActionCardView
      // and topView are then never searched.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.roundCornerLayout;
      com.solsaren.poweredby.ui.common.RoundCornerConstraintLayout roundCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerLayout == null) {
        break missingId;
      }

      id = R.id.contentFeedActionCardView;
      com.solsaren.poweredby.ui.common.ActionCardView contentFeedActionCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentFeedActionCardView == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The root must be a CoordinatorLayout or this
      // cast throws.
      return new ContentFeedBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, headerContainer, roundCornerLayout, contentFeedActionCardView,
          topView);
    }
    // The numeric id becomes its resource name, so the exception text identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
