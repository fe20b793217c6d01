/*
 * Binds the feed_venues layout, a FrameLayout root with a single required child, a
 * ParticipatingLocationsView. inflate builds the tree and passes its root to bind. bind fails with
 * an exception naming feed_venues_locations if that child is absent, and otherwise wraps the root
 * and the child.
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
import com.solsaren.poweredby.ui.brand.participating.locations.ParticipatingLocationsView;

/**
 * Binding for feed_venues (VenuesViewHolder).
 */
public final class FeedVenuesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only view this binding exposes besides the root.
   */
  @NonNull
  public final ParticipatingLocationsView feedVenuesLocations;

  private FeedVenuesBinding(@NonNull FrameLayout rootView, @NonNull ParticipatingLocationsView feedVenuesLocations) {
    this.rootView = rootView;
    this.feedVenuesLocations = feedVenuesLocations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only on request, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.feed_venues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVenuesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id a failure can report is feed_venues_locations.
    missingId: {
      id = R.id.feed_venues_locations;
      ParticipatingLocationsView feedVenuesLocations = ViewBindings.findChildViewById(rootView, id);
      if (feedVenuesLocations == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FeedVenuesBinding((FrameLayout) rootView, feedVenuesLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
