/*
 * Binds powered_by_feed, a LinearLayout root with a navigation bar child. Unlike the other field,
 * poweredByFeedLayout is not looked up: bind passes the root itself for it, so getRoot and
 * poweredByFeedLayout refer to the same view. inflate builds the tree and delegates to bind. bind
 * throws a NullPointerException naming navBar's ID if that child is missing.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for powered_by_feed (PoweredByFeedFragment).
 */
public final class PoweredByFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so anything done to this view is done to the root.
   */
  @NonNull
  public final LinearLayout poweredByFeedLayout;

  @NonNull
  public final com.solsaren.poweredby.ui.common.NavigationBarLayout navBar;

  private PoweredByFeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout poweredByFeedLayout, @NonNull com.solsaren.poweredby.ui.common.NavigationBarLayout navBar) {
    this.rootView = rootView;
    this.poweredByFeedLayout = poweredByFeedLayout;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoweredByFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below attaches on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.powered_by_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoweredByFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navBar;
      com.solsaren.poweredby.ui.common.NavigationBarLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as poweredByFeedLayout; only navBar
      // needed a lookup.
      return new PoweredByFeedBinding((LinearLayout) rootView, (LinearLayout) rootView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
