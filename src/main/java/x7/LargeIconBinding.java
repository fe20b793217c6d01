/*
 * Binds the feed_large_icon layout, a LinearLayout root with an icon image plus title and subtitle
 * texts. inflate builds the view tree, optionally attaches it to a parent, and passes the new root
 * to bind. bind finds the three children in the order icon, title, subtitle and throws with the
 * first missing ID's name. The returned object only stores these references.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_large_icon (LargeIconViewHolder).
 */
public final class LargeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private LargeIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view; no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the LinearLayout root rather than the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feed_large_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the break path below can report the one that failed.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      // The assignment casts to TextView, so a view of another class here throws
      // ClassCastException rather than the missing-view exception.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LargeIconBinding((LinearLayout) rootView, icon, title, subtitle);
    }
    // Example: with icon present but title absent, id holds R.id.title here and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
