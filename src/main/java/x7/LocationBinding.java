/*
 * Gives typed, non-null access to the four required views of the nearby_location layout beneath
 * its LinearLayout root. Both inflate overloads end in bind. bind looks up each child by ID and
 * either returns one immutable instance holding them all or throws a NullPointerException naming
 * the first view it could not find.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for nearby_location (NearbyOffersLocationViewHolder).
 */
public final class LocationBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so passing a view of any other class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout locationsContainer;

  @NonNull
  public final TextView enableLocationButton;

  private LocationBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull TextView subtitleText, @NonNull LinearLayout locationsContainer,
      @NonNull TextView enableLocationButton) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.locationsContainer = locationsContainer;
    this.enableLocationButton = enableLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // own layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because with attachToRoot true LayoutInflater returns
    // the parent rather than the layout root that bind needs. A non-null parent still supplies
    // layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.nearby_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress. A break therefore leaves the missing ID in it for
    // the message below.
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.locationsContainer;
      LinearLayout locationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationsContainer == null) {
        break missingId;
      }

      id = R.id.enableLocationButton;
      TextView enableLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButton == null) {
        break missingId;
      }

      return new LocationBinding((LinearLayout) rootView, headerText, subtitleText,
          locationsContainer, enableLocationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
