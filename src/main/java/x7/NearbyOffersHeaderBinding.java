/*
 * Binds the nearby_offers_header layout, a FrameLayout root around a single header TextView. The
 * inflate overloads build the view and pass it to bind. bind returns a binding only if the
 * TextView with nearby_offers_header_text is present, and otherwise throws a NullPointerException
 * naming that ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for nearby_offers_header (NearbyOffersHeaderViewHolder).
 */
public final class NearbyOffersHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nearbyOffersHeaderText;

  private NearbyOffersHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView nearbyOffersHeaderText) {
    this.rootView = rootView;
    this.nearbyOffersHeaderText = nearbyOffersHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyOffersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result stays detached and the root's own layout attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyOffersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind casts to FrameLayout. A
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.nearby_offers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyOffersHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nearby_offers_header_text;
      TextView nearbyOffersHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (nearbyOffersHeaderText == null) {
        break missingId;
      }

      return new NearbyOffersHeaderBinding((FrameLayout) rootView, nearbyOffersHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
