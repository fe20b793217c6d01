/*
 * Binds the brand row of a welcome offer, which holds a logo, a brand name, a further text line
 * and two cash-back amount texts. Besides serving its own inflate entry points, bind is called by
 * WelcomeOfferBinding on the row included in the larger offer card. A change to the ids or the
 * root type here therefore also affects that card. bind finds the five children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for welcome_offer_brand (WelcomeOfferBrandViewHolder, WelcomeOfferViewHolder).
 */
public final class WelcomeOfferBrandBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to LinearLayout. That includes the included row inside
   * the offer card, which is passed here as the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoshLogoImageView welcomeOfferBrandLogo;

  @NonNull
  public final TextView welcomeOfferBrandName;

  @NonNull
  public final TextView welcomeOfferBrandOther;

  @NonNull
  public final TextView welcomeOfferCashBackStrikeAmount;

  @NonNull
  public final TextView welcomeOfferCashBackAmount;

  private WelcomeOfferBrandBinding(@NonNull LinearLayout rootView, @NonNull DoshLogoImageView welcomeOfferBrandLogo, @NonNull TextView welcomeOfferBrandName,
      @NonNull TextView welcomeOfferBrandOther, @NonNull TextView welcomeOfferCashBackStrikeAmount, @NonNull TextView welcomeOfferCashBackAmount) {
    this.rootView = rootView;
    this.welcomeOfferBrandLogo = welcomeOfferBrandLogo;
    this.welcomeOfferBrandName = welcomeOfferBrandName;
    this.welcomeOfferBrandOther = welcomeOfferBrandOther;
    this.welcomeOfferCashBackStrikeAmount = welcomeOfferCashBackStrikeAmount;
    this.welcomeOfferCashBackAmount = welcomeOfferCashBackAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeOfferBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeOfferBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the row itself. The parent, if given, only
    // supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.welcome_offer_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeOfferBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcomeOfferBrandLogo;
      DoshLogoImageView welcomeOfferBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferBrandLogo == null) {
        break missingId;
      }

      id = R.id.welcomeOfferBrandName;
      TextView welcomeOfferBrandName = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferBrandName == null) {
        break missingId;
      }

      // This resource id uses underscores while its neighbours use camel case, so the field name
      // and the resource name differ. The lookup goes by the resource id, not the field name.
      id = R.id.welcome_offer_brand_other;
      TextView welcomeOfferBrandOther = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferBrandOther == null) {
        break missingId;
      }

      id = R.id.welcomeOfferCashBackStrikeAmount;
      TextView welcomeOfferCashBackStrikeAmount = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferCashBackStrikeAmount == null) {
        break missingId;
      }

      id = R.id.welcomeOfferCashBackAmount;
      TextView welcomeOfferCashBackAmount = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferCashBackAmount == null) {
        break missingId;
      }

      return new WelcomeOfferBrandBinding((LinearLayout) rootView, welcomeOfferBrandLogo, welcomeOfferBrandName, welcomeOfferBrandOther, welcomeOfferCashBackStrikeAmount, welcomeOfferCashBackAmount);
    }
    // id holds the resource of the lookup that returned null, so the message names that view. When
    // the row is bound from the offer card, this exception propagates out of the card's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
