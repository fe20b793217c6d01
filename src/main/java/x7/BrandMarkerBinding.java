/*
 * Holds typed references to the brand_marker layout: a FrameLayout root with a LinearLayout
 * container, an ImageView logo and a TextView price. Both inflate methods build the tree and pass
 * it to bind, and bind also accepts a tree built elsewhere. bind resolves each child by id and
 * either returns the binding or throws an exception naming the first id it cannot find.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for brand_marker (BrandMarkerGenerator).
 */
public final class BrandMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView price;

  private BrandMarkerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView logo, @NonNull TextView price) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent supplies layout params but does not
   * receive the view. The view is added afterwards only when attachToParent is true, and that case
   * needs a non-null parent or addView throws.
   */
  @NonNull
  public static BrandMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandMarkerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found: if
    // container and logo are found but price is not, id holds R.id.price and the message ends with
    // that resource name.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here after all three lookups succeed.
      return new BrandMarkerBinding((FrameLayout) rootView, container, logo, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
