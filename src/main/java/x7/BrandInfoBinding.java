/*
 * Binds the brand_info layout, a ConstraintLayout root holding a logo, a title, a flexbox
 * container of pills, and text views for locked state, cash back, instant offer and location
 * details. The inflate overloads build the root without attaching it, add it to a parent only when
 * attachToParent is true, and hand it to bind. bind resolves all seven children by ID in a fixed
 * order and builds the binding only if each is present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent view.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.solsaren.poweredby.R;

/**
 * Binding for brand_info (BrandInfoViewHolderHelper).
 */
public final class BrandInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoshLogoImageView brandInfoLogo;

  @NonNull
  public final TextView brandInfoTitle;

  /**
   * A FlexboxLayout from the flexbox library; the view at brand_info_pills must be that class, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout brandInfoPills;

  @NonNull
  public final TextView brandInfoLocked;

  @NonNull
  public final TextView brandInfoCashBack;

  @NonNull
  public final TextView brandInfoInstantOffer;

  @NonNull
  public final TextView brandInfoLocationDetails;

  private BrandInfoBinding(@NonNull ConstraintLayout rootView, @NonNull DoshLogoImageView brandInfoLogo, @NonNull TextView brandInfoTitle,
      @NonNull FlexboxLayout brandInfoPills, @NonNull TextView brandInfoLocked, @NonNull TextView brandInfoCashBack, @NonNull TextView brandInfoInstantOffer,
      @NonNull TextView brandInfoLocationDetails) {
    this.rootView = rootView;
    this.brandInfoLogo = brandInfoLogo;
    this.brandInfoTitle = brandInfoTitle;
    this.brandInfoPills = brandInfoPills;
    this.brandInfoLocked = brandInfoLocked;
    this.brandInfoCashBack = brandInfoCashBack;
    this.brandInfoInstantOffer = brandInfoInstantOffer;
    this.brandInfoLocationDetails = brandInfoLocationDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no parent-supplied
   * layout params.
   */
  @NonNull
  public static BrandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; with attachToParent true and a null
    // parent, the call to addView would throw.
    View root = inflater.inflate(R.layout.brand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; when a lookup fails and the labelled block is
    // exited, this value is what gets turned into the error message.
    int id;
    missingId: {
      id = R.id.brand_info_logo;
      DoshLogoImageView brandInfoLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoLogo == null) {
        break missingId;
      }

      id = R.id.brand_info_title;
      TextView brandInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoTitle == null) {
        break missingId;
      }

      id = R.id.brand_info_pills;
      FlexboxLayout brandInfoPills = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoPills == null) {
        break missingId;
      }

      id = R.id.brand_info_locked;
      TextView brandInfoLocked = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoLocked == null) {
        break missingId;
      }

      id = R.id.brand_info_cash_back;
      TextView brandInfoCashBack = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoCashBack == null) {
        break missingId;
      }

      id = R.id.brand_info_instant_offer;
      TextView brandInfoInstantOffer = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoInstantOffer == null) {
        break missingId;
      }

      id = R.id.brand_info_location_details;
      TextView brandInfoLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (brandInfoLocationDetails == null) {
        break missingId;
      }

      // Runs only when all seven lookups have returned views; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new BrandInfoBinding((ConstraintLayout) rootView, brandInfoLogo, brandInfoTitle, brandInfoPills, brandInfoLocked, brandInfoCashBack, brandInfoInstantOffer, brandInfoLocationDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
