/*
 * Binds the icon_action_button layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout's children to that parent
 * and then binds against the parent itself, so getRoot returns the parent. bind requires both the
 * icon and the text child and throws naming the first one missing.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for icon_action_button (IconActionButtonView).
 */
public final class IconActionButtonBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given, rather than a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconActionButtonIcon;

  @NonNull
  public final TextView iconActionButtonText;

  private IconActionButtonBinding(@NonNull View rootView, @NonNull ImageView iconActionButtonIcon,
      @NonNull TextView iconActionButtonText) {
    this.rootView = rootView;
    this.iconActionButtonIcon = iconActionButtonIcon;
    this.iconActionButtonText = iconActionButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconActionButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at runtime because the @NonNull annotation alone does not stop a null argument, and
    // the layout has no standalone root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated children become parent's
    // children and the returned view is not needed.
    inflater.inflate(R.layout.icon_action_button, parent);
    return bind(parent);
  }

  @NonNull
  public static IconActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the text; id tracks the current lookup, so the exception
      // reports the first absent view.
      id = R.id.iconActionButtonIcon;
      ImageView iconActionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconActionButtonIcon == null) {
        break missingId;
      }

      id = R.id.iconActionButtonText;
      TextView iconActionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (iconActionButtonText == null) {
        break missingId;
      }

      // No cast is applied, so a root of any View class is accepted.
      return new IconActionButtonBinding(rootView, iconActionButtonIcon, iconActionButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
