/*
 * Binds the toast layout: a CardView, an icon, a title, a body text and a close ImageView. Like
 * ShareButtonBinding, its inflate requires a parent, inflates the layout straight into it and
 * binds against the parent, so the returned root is the parent view. bind resolves the five
 * children in order and throws naming the first missing ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for toast (ToastView).
 */
public final class ToastBinding implements ViewBinding {
  /**
   * Holds whatever view bind received without a cast, so it can be any View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toastBody;

  @NonNull
  public final ImageView closeButton;

  private ToastBinding(@NonNull View rootView, @NonNull CardView rootCard, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView toastBody, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.icon = icon;
    this.title = title;
    this.toastBody = toastBody;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since a null parent would leave nothing to inflate into
    // or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so there is no attachToParent flag to
    // check.
    inflater.inflate(R.layout.toast, parent);
    return bind(parent);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is rootCard, icon, title, toastBody, closeButton. After a break, id names the
    // first of these that was not found.
    missingId: {
      id = R.id.rootCard;
      CardView rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toastBody;
      TextView toastBody = ViewBindings.findChildViewById(rootView, id);
      if (toastBody == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ToastBinding(rootView, rootCard, icon, title, toastBody, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
