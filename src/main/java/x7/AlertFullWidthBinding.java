/*
 * Binds the feed_alert_full_width layout, a LinearLayout root with one required text view for
 * messages; inflation creates the root, optionally adds it to a parent, and bind checks for that
 * single child.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_alert_full_width (AlertFullWidthViewHolder).
 */
public final class AlertFullWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messages;

  private AlertFullWidthBinding(@NonNull LinearLayout rootView, @NonNull TextView messages) {
    this.rootView = rootView;
    this.messages = messages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only lends layout params; the explicit
    // addView below is what actually attaches the view.
    View root = inflater.inflate(R.layout.feed_alert_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFullWidthBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block is left only when the messages view is missing, and that ID
    // is the one the exception reports.
    missingId: {
      id = R.id.messages;
      TextView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      return new AlertFullWidthBinding((LinearLayout) rootView, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
