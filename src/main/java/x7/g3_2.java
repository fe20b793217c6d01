package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for offers_search (SearchCriteriaFeedFragment).
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class g3_2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final com.solsaren.poweredby.ui.common.NavigationBarLayout e;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView f;

  @NonNull
  public final FrameLayout k;

  @NonNull
  public final EditText m;

  @NonNull
  public final ImageView l;

  @NonNull
  public final FrameLayout h;

  @NonNull
  public final EditText j;

  @NonNull
  public final ImageView i;

  @NonNull
  public final RecyclerView d;

  private g3_2(@NonNull ConstraintLayout rootView, @NonNull View b, @NonNull com.solsaren.poweredby.ui.common.NavigationBarLayout e,
      @NonNull TextView c, @NonNull TextView f, @NonNull FrameLayout k, @NonNull EditText m,
      @NonNull ImageView l, @NonNull FrameLayout h, @NonNull EditText j, @NonNull ImageView i,
      @NonNull RecyclerView d) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.c = c;
    this.f = f;
    this.k = k;
    this.m = m;
    this.l = l;
    this.h = h;
    this.j = j;
    this.i = i;
    this.d = d;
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
  public static g3_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static g3_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offers_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static g3_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offers_search_top;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.offers_search_nav_bar;
      com.solsaren.poweredby.ui.common.NavigationBarLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.safeCancelButton;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.offers_search_submit;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.locationAnchor;
      FrameLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.safeSearchTermField;
      EditText m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.offers_search_term_clear;
      ImageView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.safeLocationField;
      FrameLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.offers_search_location_clear;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.offers_search_locations;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new g3_2((ConstraintLayout) rootView, b, e, c, f, k, m, l, h, j, i, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
