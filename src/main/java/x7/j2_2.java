package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.boost.BoostExpiration;
import com.solsaren.poweredby.ui.boost.BoostToggle;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;

/**
 * Binding for horizontal_activation (HorizontalActivationView).
 * a binds, b inflates into a parent and b() returns the root: the names its users call.
 */
public final class j2_2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DoshLogoImageView n;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView m;

  @NonNull
  public final BoostToggle b;

  @NonNull
  public final TextView d;

  @NonNull
  public final BoostExpiration e;

  @NonNull
  public final TextView g;

  @NonNull
  public final View c;

  private j2_2(@NonNull View rootView, @NonNull DoshLogoImageView n, @NonNull TextView q,
      @NonNull TextView j, @NonNull TextView p, @NonNull TextView m, @NonNull BoostToggle b,
      @NonNull TextView d, @NonNull BoostExpiration e, @NonNull TextView g, @NonNull View c) {
    this.rootView = rootView;
    this.n = n;
    this.q = q;
    this.j = j;
    this.p = p;
    this.m = m;
    this.b = b;
    this.d = d;
    this.e = e;
    this.g = g;
    this.c = c;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static j2_2 b(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.horizontal_activation, parent);
    return a(parent);
  }

  @NonNull
  public static j2_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activation_logo;
      DoshLogoImageView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.activation_title;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.activation_description;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.activation_text_items;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.activation_locked;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.activation_boost_toggle;
      BoostToggle b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.activation_points;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.activation_expiration;
      BoostExpiration e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.activation_days_remaining;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.activation_bottom_divider;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new j2_2(rootView, n, q, j, p, m, b, d, e, g, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
