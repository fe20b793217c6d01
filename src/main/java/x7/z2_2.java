package x7;

import com.solsaren.poweredby.ui.common.pager.DotsIndicator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.solsaren.poweredby.R;

/**
 * Binding for pager (PagerFragment).
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class z2_2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView g;

  @NonNull
  public final ViewPager d;

  @NonNull
  public final ViewPager e;

  @NonNull
  public final DotsIndicator f;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  private z2_2(@NonNull ConstraintLayout rootView, @NonNull TextView g, @NonNull ViewPager d,
      @NonNull ViewPager e, @NonNull DotsIndicator f, @NonNull TextView b, @NonNull TextView c) {
    this.rootView = rootView;
    this.g = g;
    this.d = d;
    this.e = e;
    this.f = f;
    this.b = b;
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
  public static z2_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static z2_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static z2_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_title;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.pager_content;
      ViewPager d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.pager_descriptions;
      ViewPager e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      DotsIndicator f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.pager_caption;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.pager_next_button;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new z2_2((ConstraintLayout) rootView, g, d, e, f, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
