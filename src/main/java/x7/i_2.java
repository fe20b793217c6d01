package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for action_card (ActionCardView).
 * a binds, b inflates into a parent and b() returns the root: the names its users call.
 */
public final class i_2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView i;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView c;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout b;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView e;

  private i_2(@NonNull View rootView, @NonNull ImageView i, @NonNull TextView h,
      @NonNull TextView c, @NonNull androidx.constraintlayout.widget.ConstraintLayout b, @NonNull TextView g, @NonNull TextView e) {
    this.rootView = rootView;
    this.i = i;
    this.h = h;
    this.c = c;
    this.b = b;
    this.g = g;
    this.e = e;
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
  public static i_2 b(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.action_card, parent);
    return a(parent);
  }

  @NonNull
  public static i_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_card_title_icon;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.action_card_title;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.action_card_body;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.action_card_buttons;
      androidx.constraintlayout.widget.ConstraintLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.action_card_secondary;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.action_card_primary;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new i_2(rootView, i, h, c, b, g, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
