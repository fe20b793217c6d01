/*
 * Wraps the nav_icon_item layout, a FrameLayout holding an icon ImageView and a badge TextView, so
 * callers set both through final fields. inflate hands the new view to bind, which fails with a
 * NullPointerException naming the first missing child.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for nav_icon_item (ContentHeaderTitleView).
 */
public final class NavIconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView badge;

  private NavIconItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView badge) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the FrameLayout itself, which bind
    // casts. The parent is added to only on request, and must then be non-null.
    View root = inflater.inflate(R.layout.nav_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavIconItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks iconView before badge, so when both are absent the message names iconView.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast fails if rootView is not a FrameLayout.
      return new NavIconItemBinding((FrameLayout) rootView, iconView, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
