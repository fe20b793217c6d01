/*
 * Holds typed references to the four required child views of the error_modal_content layout. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up each child by id in
 * a fixed order and either returns a filled binding or throws, naming the first id it could not
 * find. The private constructor is reached only from bind, so every public field is non-null once
 * a binding exists.
 */
package x7;

import com.solsaren.poweredby.ui.common.ActionButtonsView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for error_modal_content (ErrorModalFragment).
 */
public final class ErrorModalContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorModalImage;

  @NonNull
  public final TextView errorModalTitle;

  @NonNull
  public final TextView errorModalMessage;

  @NonNull
  public final ActionButtonsView errorModalButtons;

  private ErrorModalContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorModalImage, @NonNull TextView errorModalTitle,
      @NonNull TextView errorModalMessage, @NonNull ActionButtonsView errorModalButtons) {
    this.rootView = rootView;
    this.errorModalImage = errorModalImage;
    this.errorModalTitle = errorModalTitle;
    this.errorModalMessage = errorModalMessage;
    this.errorModalButtons = errorModalButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorModalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorModalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its layout params, and attaching is done separately
    // so bind always receives the inflated root. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.error_modal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorModalContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, a missing title stops the search with id set to error_modal_title, and the message
    // and buttons are never checked.
    missingId: {
      id = R.id.error_modal_image;
      ImageView errorModalImage = ViewBindings.findChildViewById(rootView, id);
      if (errorModalImage == null) {
        break missingId;
      }

      id = R.id.error_modal_title;
      TextView errorModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorModalTitle == null) {
        break missingId;
      }

      id = R.id.error_modal_message;
      TextView errorModalMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorModalMessage == null) {
        break missingId;
      }

      id = R.id.error_modal_buttons;
      ActionButtonsView errorModalButtons = ViewBindings.findChildViewById(rootView, id);
      if (errorModalButtons == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ErrorModalContentBinding((LinearLayout) rootView, errorModalImage, errorModalTitle, errorModalMessage, errorModalButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
