/*
 * Holds typed references to the twelve child views of the header_rounded_banner layout, under a
 * ConstraintLayout root. The views are an image, an overlay, accent and top views, back, favorite
 * and share images, a logo, title and subtitle texts, a separator and a button text. inflate
 * produces the layout, and bind resolves every view by id, throwing on the first one that is
 * missing. The binding's fields are final, so callers can read them repeatedly without further
 * lookups.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for header_rounded_banner (ContentFeedHeaderRoundedBanner,
 * HeaderRoundedBannerScrollUtil).
 */
public final class HeaderRoundedBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView roundedBannerImage;

  /**
   * overlay, the accent, the top view and the separator are typed as plain View, so the lookup for
   * them accepts a widget of any class.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final View roundedBannerAccent;

  @NonNull
  public final View roundedBannerTop;

  @NonNull
  public final ImageView roundedBannerBack;

  @NonNull
  public final ImageView roundedBannerFavorite;

  @NonNull
  public final ImageView roundedBannerShare;

  /**
   * The lookup in bind must find a view of this class under rounded_banner_logo, or the assignment
   * there fails with ClassCastException.
   */
  @NonNull
  public final DoshLogoImageView roundedBannerLogo;

  @NonNull
  public final TextView roundedBannerTitle;

  @NonNull
  public final TextView roundedBannerSubtitle;

  @NonNull
  public final View roundedBannerSeparator;

  @NonNull
  public final TextView roundedBannerButton;

  /**
   * Private, so that instances come only from bind, which guarantees every argument was found.
   */
  private HeaderRoundedBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView roundedBannerImage, @NonNull View overlay,
      @NonNull View roundedBannerAccent, @NonNull View roundedBannerTop, @NonNull ImageView roundedBannerBack, @NonNull ImageView roundedBannerFavorite,
      @NonNull ImageView roundedBannerShare, @NonNull DoshLogoImageView roundedBannerLogo, @NonNull TextView roundedBannerTitle, @NonNull TextView roundedBannerSubtitle,
      @NonNull View roundedBannerSeparator, @NonNull TextView roundedBannerButton) {
    this.rootView = rootView;
    this.roundedBannerImage = roundedBannerImage;
    this.overlay = overlay;
    this.roundedBannerAccent = roundedBannerAccent;
    this.roundedBannerTop = roundedBannerTop;
    this.roundedBannerBack = roundedBannerBack;
    this.roundedBannerFavorite = roundedBannerFavorite;
    this.roundedBannerShare = roundedBannerShare;
    this.roundedBannerLogo = roundedBannerLogo;
    this.roundedBannerTitle = roundedBannerTitle;
    this.roundedBannerSubtitle = roundedBannerSubtitle;
    this.roundedBannerSeparator = roundedBannerSeparator;
    this.roundedBannerButton = roundedBannerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRoundedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRoundedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToParent false returns the new root, which is what bind expects. When the
    // caller asks to attach, addView below does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.header_rounded_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRoundedBannerBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in declaration order, each setting id first, and the first that returns
    // null breaks out with id pointing at that view. For example, if rounded_banner_share is
    // absent, the first six lookups succeed, the seventh breaks, and the exception names the
    // rounded_banner_share resource.
    missingId: {
      id = R.id.rounded_banner_image;
      ImageView roundedBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerImage == null) {
        break missingId;
      }

      // This is the same R.id.overlay constant that the offers map binding uses. Lookups are made
      // under the given root, so the two layouts do not clash.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rounded_banner_accent;
      View roundedBannerAccent = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerAccent == null) {
        break missingId;
      }

      id = R.id.rounded_banner_top;
      View roundedBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerTop == null) {
        break missingId;
      }

      id = R.id.rounded_banner_back;
      ImageView roundedBannerBack = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerBack == null) {
        break missingId;
      }

      id = R.id.rounded_banner_favorite;
      ImageView roundedBannerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerFavorite == null) {
        break missingId;
      }

      id = R.id.rounded_banner_share;
      ImageView roundedBannerShare = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerShare == null) {
        break missingId;
      }

      id = R.id.rounded_banner_logo;
      DoshLogoImageView roundedBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerLogo == null) {
        break missingId;
      }

      id = R.id.rounded_banner_title;
      TextView roundedBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerTitle == null) {
        break missingId;
      }

      id = R.id.rounded_banner_subtitle;
      TextView roundedBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.rounded_banner_separator;
      View roundedBannerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerSeparator == null) {
        break missingId;
      }

      id = R.id.rounded_banner_button;
      TextView roundedBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (roundedBannerButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The arguments
      // must follow the constructor's parameter order, because several share the View and
      // ImageView types and a swap would still compile.
      return new HeaderRoundedBannerBinding((ConstraintLayout) rootView, roundedBannerImage, overlay, roundedBannerAccent, roundedBannerTop, roundedBannerBack, roundedBannerFavorite, roundedBannerShare, roundedBannerLogo, roundedBannerTitle, roundedBannerSubtitle, roundedBannerSeparator, roundedBannerButton);
    }
    // Only reached via a break, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
