/*
 * Binds the feed_small_logo layout: a LinearLayout root with a DoshLogoImageView logo and three
 * TextViews for title, subtitle and a locked label. Both inflate overloads share one path: inflate
 * detached, optionally attach, then call bind. bind finds the four children in order and builds
 * the binding only if all of them exist.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_small_logo (SmallLogoViewHolder).
 */
public final class SmallLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoshLogoImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as TextView, so the lockedView ID must refer to a TextView, or a subclass of it, in this
   * layout.
   */
  @NonNull
  public final TextView lockedView;

  private SmallLogoBinding(@NonNull LinearLayout rootView, @NonNull DoshLogoImageView logo,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView lockedView) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.subtitle = subtitle;
    this.lockedView = lockedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the root's layout attributes
    // have no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_small_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallLogoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run logo, title, subtitle, lockedView. id always holds the ID of the view being
    // checked, so after a break it names the one that was null.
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.lockedView;
      TextView lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      return new SmallLogoBinding((LinearLayout) rootView, logo, title, subtitle, lockedView);
    }
    // Reached only through a break, since the block's normal end is a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
