/*
 * Binds the hero_product_offer_activation layout, a LinearLayout root with a title text and a
 * description text. inflate creates it, and bind looks up both texts, throwing a
 * NullPointerException that names the first missing id.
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
 * Binding for hero_product_offer_activation (HeroProductOfferActivationViewHolder).
 */
public final class HeroProductOfferActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private HeroProductOfferActivationBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroProductOfferActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroProductOfferActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the result for bind. A true attachToParent then adds it
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.hero_product_offer_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroProductOfferActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is checked before description, so when both are missing the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another class fails this cast with
      // ClassCastException.
      return new HeroProductOfferActivationBinding((LinearLayout) rootView, title, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
