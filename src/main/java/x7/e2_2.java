package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for educational_alert (EducationalAlertFragment).
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class e2_2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.solsaren.poweredby.ui.common.NavigationBarLayout o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final FrameLayout d;

  @NonNull
  public final z2_2 r;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView m;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView l;

  @NonNull
  public final com.solsaren.poweredby.ui.common.BouncingDotsView c;

  private e2_2(@NonNull ConstraintLayout rootView, @NonNull com.solsaren.poweredby.ui.common.NavigationBarLayout o, @NonNull TextView p,
      @NonNull TextView q, @NonNull FrameLayout d, @NonNull z2_2 r, @NonNull LinearLayout e,
      @NonNull TextView n, @NonNull TextView m, @NonNull RecyclerView k, @NonNull TextView b,
      @NonNull TextView l, @NonNull com.solsaren.poweredby.ui.common.BouncingDotsView c) {
    this.rootView = rootView;
    this.o = o;
    this.p = p;
    this.q = q;
    this.d = d;
    this.r = r;
    this.e = e;
    this.n = n;
    this.m = m;
    this.k = k;
    this.b = b;
    this.l = l;
    this.c = c;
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
  public static e2_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static e2_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.educational_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static e2_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.educational_alert_nav_bar;
      com.solsaren.poweredby.ui.common.NavigationBarLayout o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.educational_alert_left_action;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.educational_alert_right_action;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.educational_alert_pager_container;
      FrameLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.educational_alert_pager;
      View r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }
      z2_2 binding_r = z2_2.a(r);

      id = R.id.educational_alert_list_container;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.educational_alert_title;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.educational_alert_subtitle;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.educational_alert_list;
      RecyclerView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.educational_alert_info;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.educational_alert_primary_button;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.educational_alert_loading;
      com.solsaren.poweredby.ui.common.BouncingDotsView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new e2_2((ConstraintLayout) rootView, o, p, q, d, binding_r, e, n, m, k, b, l, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
