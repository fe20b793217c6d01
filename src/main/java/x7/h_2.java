package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for action_buttons (ActionButtonsView).
 * a binds, b inflates into a parent and b() returns the root: the names its users call.
 */
public final class h_2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final TextView d;

  @NonNull
  public final View f;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView e;

  private h_2(@NonNull View rootView, @NonNull LinearLayout b, @NonNull TextView d, @NonNull View f,
      @NonNull TextView c, @NonNull TextView e) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.f = f;
    this.c = c;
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
  public static h_2 b(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.action_buttons, parent);
    return a(parent);
  }

  @NonNull
  public static h_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_buttons_row;
      LinearLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.action_buttons_secondary;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.action_buttons_space;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.action_buttons_primary;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.action_buttons_tertiary;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      return new h_2(rootView, b, d, f, c, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
