/*
 * Binds the feed_small_favorite layout: a LinearLayout root with a DoshLogoImageView, a title
 * TextView and an ImageView under the favorited ID. Inflation creates the tree detached, attaches
 * it on request and passes the root to bind. bind looks up the three children in order and fails
 * with the resource name of the first one it cannot find.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_small_favorite (SmallFavoriteViewHolder).
 */
public final class SmallFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the project's own image view type, so the view under the logo ID must be a
   * DoshLogoImageView for the assignment in bind to succeed.
   */
  @NonNull
  public final DoshLogoImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView favorited;

  private SmallFavoriteBinding(@NonNull LinearLayout rootView, @NonNull DoshLogoImageView logo,
      @NonNull TextView title, @NonNull ImageView favorited) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.favorited = favorited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_small_favorite, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Example: if logo and title resolve but favorited is null, the break leaves id equal to
    // R.id.favorited, and that name goes into the exception.
    missingId: {
      id = R.id.logo;
      DoshLogoImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.favorited;
      ImageView favorited = ViewBindings.findChildViewById(rootView, id);
      if (favorited == null) {
        break missingId;
      }

      return new SmallFavoriteBinding((LinearLayout) rootView, logo, title, favorited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
