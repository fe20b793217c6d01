/*
 * Binds the feed_bonus layout: a FrameLayout root with a background view, a horizontal scroll view
 * and a LinearLayout container. The inflate overloads create the root detached, optionally add it
 * to a parent, and hand it to bind. bind resolves the three children by ID in order and returns a
 * binding only when all of them exist.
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
import com.solsaren.poweredby.ui.common.DoshHorizontalScrollView;

/**
 * Binding for feed_bonus (BonusViewHolder).
 */
public final class BonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final DoshHorizontalScrollView horizontalScrollView;

  /**
   * findChildViewById's result is cast to LinearLayout on assignment, so a view of another class
   * at the container ID makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout container;

  private BonusBinding(@NonNull FrameLayout rootView, @NonNull View background,
      @NonNull DoshHorizontalScrollView horizontalScrollView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.background = background;
    this.horizontalScrollView = horizontalScrollView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params without
    // adding the view. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.feed_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      DoshHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new BonusBinding((FrameLayout) rootView, background, horizontalScrollView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
