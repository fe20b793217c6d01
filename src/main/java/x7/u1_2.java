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
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class u1_2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ParticipatingLocationsView b;

  private u1_2(@NonNull FrameLayout rootView, @NonNull ParticipatingLocationsView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout b() {
    return rootView;
  }

  @NonNull
  public static u1_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static u1_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_venues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static u1_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_venues_locations;
      ParticipatingLocationsView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new u1_2((FrameLayout) rootView, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
