/*
 * Binds the wallet_succeed_transaction layout: a LinearLayout root with a DoshLogoImageView under
 * the image ID and TextViews for message, date and amount. Each inflate overload inflates the tree
 * detached, attaches it when asked and calls bind. bind looks up the four children in the order
 * the fields are declared. It builds the binding only when all of them exist, and otherwise throws
 * with the name of the first missing ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for wallet_succeed_transaction (SucceedTransactionViewHolder).
 */
public final class SucceedTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the fully qualified type instead of an import; it is the same DoshLogoImageView
   * class that the small favorite and small logo bindings import.
   */
  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshLogoImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView amount;

  private SucceedTransactionBinding(@NonNull LinearLayout rootView, @NonNull com.solsaren.poweredby.ui.common.DoshLogoImageView image,
      @NonNull TextView message, @NonNull TextView date, @NonNull TextView amount) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.date = date;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SucceedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SucceedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate layout params for the root
    // without adding it; the add happens only on the next line.
    View root = inflater.inflate(R.layout.wallet_succeed_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SucceedTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Example: with image, message and date present and amount absent, three checks pass, id
    // becomes R.id.amount, and the break leads to the exception.
    missingId: {
      id = R.id.image;
      com.solsaren.poweredby.ui.common.DoshLogoImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new SucceedTransactionBinding((LinearLayout) rootView, image, message, date, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
