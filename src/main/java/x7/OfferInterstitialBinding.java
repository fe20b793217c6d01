/*
 * Binds the offer_interstitial layout, whose root is a ConstraintLayout, exposing twelve required
 * child views as final fields. The inflate overloads build the tree and pass the root to bind.
 * bind checks each child in field order, returns an immutable binding when all twelve are found,
 * and otherwise throws a NullPointerException naming the first missing ID. Nothing is built
 * partially, so every field of a returned binding is non-null.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;
import com.solsaren.poweredby.ui.common.NavigationBarLayout;

/**
 * Binding for offer_interstitial (OfferInterstitialFragment).
 */
public final class OfferInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationBarLayout navBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleTV;

  /**
   * A second ConstraintLayout, distinct from rootView; it is found by ID like the other children,
   * not taken from the root.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final DoshLogoImageView leftLogo;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final DoshLogoImageView rightLogo;

  @NonNull
  public final TextView contentPrefix;

  /**
   * Typed as LinearLayout, a container; bind only checks that it exists and is of that class, not
   * what it holds.
   */
  @NonNull
  public final LinearLayout rulesContainer;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView contentSuffix;

  /**
   * A TextView, so any TextView subclass with this ID passes bind.
   */
  @NonNull
  public final TextView confirmButton;

  private OfferInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationBarLayout navBarLayout, @NonNull ImageView backButton, @NonNull TextView titleTV,
      @NonNull ConstraintLayout headerLayout, @NonNull DoshLogoImageView leftLogo,
      @NonNull ImageView headerArrow, @NonNull DoshLogoImageView rightLogo,
      @NonNull TextView contentPrefix, @NonNull LinearLayout rulesContainer,
      @NonNull TextView termsOfService, @NonNull TextView contentSuffix,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.navBarLayout = navBarLayout;
    this.backButton = backButton;
    this.titleTV = titleTV;
    this.headerLayout = headerLayout;
    this.leftLogo = leftLogo;
    this.headerArrow = headerArrow;
    this.rightLogo = rightLogo;
    this.contentPrefix = contentPrefix;
    this.rulesContainer = rulesContainer;
    this.termsOfService = termsOfService;
    this.contentSuffix = contentSuffix;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the screen detached. The root's layout attributes are dropped because there is no
    // parent to generate params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's ConstraintLayout, not parent, and
    // bind casts that root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.offer_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID under lookup, so a break carries it out of the block. For example, if the
    // first six views are found but rightLogo is not, id equals R.id.right_logo and the later five
    // lookups are skipped.
    missingId: {
      id = R.id.navBarLayout;
      NavigationBarLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The snake_case IDs left_logo, header_arrow and right_logo map to camelCase fields. The
      // error message reports the resource name, not the field name.
      id = R.id.left_logo;
      DoshLogoImageView leftLogo = ViewBindings.findChildViewById(rootView, id);
      if (leftLogo == null) {
        break missingId;
      }

      id = R.id.header_arrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      id = R.id.right_logo;
      DoshLogoImageView rightLogo = ViewBindings.findChildViewById(rootView, id);
      if (rightLogo == null) {
        break missingId;
      }

      id = R.id.contentPrefix;
      TextView contentPrefix = ViewBindings.findChildViewById(rootView, id);
      if (contentPrefix == null) {
        break missingId;
      }

      id = R.id.rulesContainer;
      LinearLayout rulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesContainer == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.contentSuffix;
      TextView contentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (contentSuffix == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new OfferInterstitialBinding((ConstraintLayout) rootView, navBarLayout, backButton,
          titleTV, headerLayout, leftLogo, headerArrow, rightLogo, contentPrefix, rulesContainer,
          termsOfService, contentSuffix, confirmButton);
    }
    // getResourceName gives the package:id/name form, so the message shows the ID's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
