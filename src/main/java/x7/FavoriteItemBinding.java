/*
 * Binds the item_favorite layout into one object that exposes the logo, three text views and the
 * favorite button as final fields. It can either inflate the layout or wrap an existing root. Both
 * inflate methods delegate to bind, which checks the five ids in order and throws on the first one
 * absent, so a returned binding never holds a null view.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for item_favorite (FavoriteItemsViewHolder).
 */
public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoshLogoImageView logo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView instantOffer;

  @NonNull
  public final TextView locationDetails;

  @NonNull
  public final ImageView favoriteButton;

  /**
   * Fields are assigned once here and never change, so the binding stays tied to one view tree.
   */
  private FavoriteItemBinding(@NonNull LinearLayout rootView, @NonNull DoshLogoImageView logo,
      @NonNull TextView brandName, @NonNull TextView instantOffer,
      @NonNull TextView locationDetails, @NonNull ImageView favoriteButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.brandName = brandName;
    this.instantOffer = instantOffer;
    this.locationDetails = locationDetails;
    this.favoriteButton = favoriteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run logo, brandName, instantOffer, locationDetails, then favoriteButton, and the
    // first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.logo;
      DoshLogoImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.instantOffer;
      TextView instantOffer = ViewBindings.findChildViewById(rootView, id);
      if (instantOffer == null) {
        break missingId;
      }

      id = R.id.locationDetails;
      TextView locationDetails = ViewBindings.findChildViewById(rootView, id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, and the cast requires a LinearLayout root.
      return new FavoriteItemBinding((LinearLayout) rootView, logo, brandName, instantOffer,
          locationDetails, favoriteButton);
    }
    // A missing id becomes its full resource name, so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
