/*
 * Binds dialog_powered_by, a LinearLayout root with an icon, a title, a message and an
 * ActionButtonsView, to typed fields. inflate builds the layout and passes its root to bind. bind
 * looks up the four children in order and either returns the binding or throws naming the first
 * missing id.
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
import com.solsaren.poweredby.ui.common.ActionButtonsView;
import com.solsaren.poweredby.R;

/**
 * Binding for dialog_powered_by (PoweredByDialogFragment).
 */
public final class DialogPoweredByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  /**
   * Custom view from the app's common UI package. The binding only holds the reference and does
   * not configure it.
   */
  @NonNull
  public final ActionButtonsView buttons;

  private DialogPoweredByBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView message, @NonNull ActionButtonsView buttons) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.message = message;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPoweredByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPoweredByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The view is added after inflation rather
    // than by the inflater, so the root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_powered_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPoweredByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order is icon, title, message, buttons. If message and buttons are both missing,
      // the exception names message.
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.buttons;
      ActionButtonsView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a LinearLayout or this cast
      // throws.
      return new DialogPoweredByBinding((LinearLayout) rootView, icon, title, message, buttons);
    }
    // The id left in id is resolved to its resource name to build the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
