/*
 * Binds the brand_map layout, which is inflated into a parent given by the caller, and exposes the
 * single map view found under it, with that parent serving as the root.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import com.solsaren.poweredby.R;

/**
 * Binding for brand_map (BrandMapView).
 */
public final class BrandMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MapView mapView;

  private BrandMapBinding(@NonNull View rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * inflate attaches the layout to parent, and bind then looks for the map view inside that same
   * parent, so a null parent is rejected first.
   */
  @NonNull
  public static BrandMapBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.brand_map, parent);
    return bind(parent);
  }

  @NonNull
  public static BrandMapBinding bind(@NonNull View rootView) {
    // There is a single lookup, so any failure reports the mapView ID.
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new BrandMapBinding(rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
