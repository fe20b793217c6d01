/*
 * Gives typed access to the pending_transaction layout: a LinearLayout root with an image view and
 * five TextViews for message, information, date, amount and status. inflate creates the tree and
 * passes it to bind, the only caller of the constructor. bind checks each child in order and
 * throws on the first that is missing, so every field of a returned binding is non-null.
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
 * Binding for pending_transaction (PendingTransactionViewHolder).
 */
public final class PendingTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshLogoImageView image;

  /**
   * The five TextView fields share one type, so they are matched to constructor parameters purely
   * by position. Reordering the arguments in bind would swap them silently.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView status;

  private PendingTransactionBinding(@NonNull LinearLayout rootView, @NonNull com.solsaren.poweredby.ui.common.DoshLogoImageView image,
      @NonNull TextView message, @NonNull TextView information, @NonNull TextView date,
      @NonNull TextView amount, @NonNull TextView status) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.information = information;
    this.date = date;
    this.amount = amount;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.pending_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, message, information, date, amount, status. With date and status both
    // missing, only date is reported, because the first break ends the block.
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

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all six children are found; the cast requires the layout root to be a
      // LinearLayout.
      return new PendingTransactionBinding((LinearLayout) rootView, image, message, information,
          date, amount, status);
    }
    // Resolves the ID saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
