/*
 * Binds powered_by_feed_activity, whose FrameLayout root holds a FragmentContainerView with ID
 * poweredby_nav_host. inflate builds the tree and hands it to bind. bind returns a binding only
 * when that container is found, and otherwise throws a NullPointerException naming the ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for powered_by_feed_activity (PoweredByFeedActivity).
 */
public final class PoweredByFeedActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The child container view. getRoot returns the enclosing FrameLayout, not this view.
   */
  @NonNull
  public final FragmentContainerView poweredbyNavHost;

  private PoweredByFeedActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView poweredbyNavHost) {
    this.rootView = rootView;
    this.poweredbyNavHost = poweredbyNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByFeedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoweredByFeedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below attaches on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.powered_by_feed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoweredByFeedActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poweredby_nav_host;
      FragmentContainerView poweredbyNavHost = ViewBindings.findChildViewById(rootView, id);
      if (poweredbyNavHost == null) {
        break missingId;
      }

      // Reached only when the container was found; the cast requires the layout root to be a
      // FrameLayout.
      return new PoweredByFeedActivityBinding((FrameLayout) rootView, poweredbyNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
