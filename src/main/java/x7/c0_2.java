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
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class c0_2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView d;

  @NonNull
  public final View overlay;

  @NonNull
  public final View g;

  @NonNull
  public final View k;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ImageView m;

  @NonNull
  public final DoshLogoImageView j;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView n;

  @NonNull
  public final View l;

  @NonNull
  public final TextView b;

  private c0_2(@NonNull ConstraintLayout rootView, @NonNull ImageView d, @NonNull View overlay,
      @NonNull View g, @NonNull View k, @NonNull ImageView c, @NonNull ImageView i,
      @NonNull ImageView m, @NonNull DoshLogoImageView j, @NonNull TextView o, @NonNull TextView n,
      @NonNull View l, @NonNull TextView b) {
    this.rootView = rootView;
    this.d = d;
    this.overlay = overlay;
    this.g = g;
    this.k = k;
    this.c = c;
    this.i = i;
    this.m = m;
    this.j = j;
    this.o = o;
    this.n = n;
    this.l = l;
    this.b = b;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static c0_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static c0_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_rounded_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static c0_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rounded_banner_image;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rounded_banner_accent;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.rounded_banner_top;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.rounded_banner_back;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.rounded_banner_favorite;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.rounded_banner_share;
      ImageView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.rounded_banner_logo;
      DoshLogoImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.rounded_banner_title;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.rounded_banner_subtitle;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.rounded_banner_separator;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.rounded_banner_button;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new c0_2((ConstraintLayout) rootView, d, overlay, g, k, c, i, m, j, o, n, l, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
