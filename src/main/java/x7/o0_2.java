package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_fragment (FeedFragment).
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class o0_2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout h;

  @NonNull
  public final SwipeRefreshLayout l;

  @NonNull
  public final com.solsaren.poweredby.ui.common.EndLessRecyclerView e;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final View j;

  @NonNull
  public final FrameLayout f;

  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshErrorView g;

  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshNoOffersView d;

  @NonNull
  public final com.solsaren.poweredby.ui.common.BouncingDotsView c;

  @NonNull
  public final TextView k;

  @NonNull
  public final com.solsaren.poweredby.ui.common.ActionCardView b;

  private o0_2(@NonNull FrameLayout rootView, @NonNull FrameLayout h, @NonNull SwipeRefreshLayout l,
      @NonNull com.solsaren.poweredby.ui.common.EndLessRecyclerView e, @NonNull RecyclerView i, @NonNull View j, @NonNull FrameLayout f,
      @NonNull com.solsaren.poweredby.ui.common.DoshErrorView g, @NonNull com.solsaren.poweredby.ui.common.DoshNoOffersView d, @NonNull com.solsaren.poweredby.ui.common.BouncingDotsView c,
      @NonNull TextView k, @NonNull com.solsaren.poweredby.ui.common.ActionCardView b) {
    this.rootView = rootView;
    this.h = h;
    this.l = l;
    this.e = e;
    this.i = i;
    this.j = j;
    this.f = f;
    this.g = g;
    this.d = d;
    this.c = c;
    this.k = k;
    this.b = b;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout b() {
    return rootView;
  }

  @NonNull
  public static o0_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static o0_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static o0_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_content;
      FrameLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.feed_swipe_refresh;
      SwipeRefreshLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.feed_list;
      com.solsaren.poweredby.ui.common.EndLessRecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.feed_inline_header;
      RecyclerView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.feed_inline_header_shadow;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.feed_state_container;
      FrameLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.feed_error;
      com.solsaren.poweredby.ui.common.DoshErrorView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.feed_empty;
      com.solsaren.poweredby.ui.common.DoshNoOffersView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.feed_loading_dots;
      com.solsaren.poweredby.ui.common.BouncingDotsView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.feed_loading_message;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.feed_action_card;
      com.solsaren.poweredby.ui.common.ActionCardView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new o0_2((FrameLayout) rootView, h, l, e, i, j, f, g, d, c, k, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
