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
 * a binds, c inflates and b() returns the root: the names its users call.
 * welcomeOfferBrandLogo, welcomeOfferBrandName, welcomeOfferCashBackAmount,
 * welcomeOfferCashBackStrikeAmount name the same views as c, d, f, g.
 */
public final class b2_2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoshLogoImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView f;

  @NonNull
  public final DoshLogoImageView welcomeOfferBrandLogo;

  @NonNull
  public final TextView welcomeOfferBrandName;

  @NonNull
  public final TextView welcomeOfferCashBackAmount;

  @NonNull
  public final TextView welcomeOfferCashBackStrikeAmount;

  private b2_2(@NonNull LinearLayout rootView, @NonNull DoshLogoImageView c, @NonNull TextView d,
      @NonNull TextView e, @NonNull TextView g, @NonNull TextView f) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.f = f;
    this.welcomeOfferBrandLogo = c;
    this.welcomeOfferBrandName = d;
    this.welcomeOfferCashBackAmount = f;
    this.welcomeOfferCashBackStrikeAmount = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout b() {
    return rootView;
  }

  @NonNull
  public static b2_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static b2_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_offer_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static b2_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcomeOfferBrandLogo;
      DoshLogoImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.welcomeOfferBrandName;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.welcome_offer_brand_other;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.welcomeOfferCashBackStrikeAmount;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.welcomeOfferCashBackAmount;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      return new b2_2((LinearLayout) rootView, c, d, e, g, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
