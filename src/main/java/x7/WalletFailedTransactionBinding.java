/*
 * Holds typed references to the views of the failed transaction layout, so callers can set the
 * image and the four text views without looking them up again. A binding comes either from
 * inflate, which inflates the layout and hands its root to bind, or from bind alone, for a view
 * inflated elsewhere. bind looks up the five required children in a fixed order and builds the
 * binding only when all of them exist. The first missing child stops the lookup with a
 * NullPointerException that names its resource id.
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
 * Binding for wallet_failed_transaction (FailedTransactionViewHolder).
 */
public final class WalletFailedTransactionBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshLogoImageView walletFailedImage;

  @NonNull
  public final TextView walletFailedMessage;

  @NonNull
  public final TextView walletFailedDate;

  @NonNull
  public final TextView walletFailedStatus;

  @NonNull
  public final TextView walletFailedAmount;

  private WalletFailedTransactionBinding(@NonNull LinearLayout rootView, @NonNull com.solsaren.poweredby.ui.common.DoshLogoImageView walletFailedImage, @NonNull TextView walletFailedMessage,
      @NonNull TextView walletFailedDate, @NonNull TextView walletFailedStatus, @NonNull TextView walletFailedAmount) {
    this.rootView = rootView;
    this.walletFailedImage = walletFailedImage;
    this.walletFailedMessage = walletFailedMessage;
    this.walletFailedDate = walletFailedDate;
    this.walletFailedStatus = walletFailedStatus;
    this.walletFailedAmount = walletFailedAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFailedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the inflated root gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFailedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so root stays the
    // inflated layout rather than the parent, which is the view bind needs. The parent is still
    // used to build layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.wallet_failed_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFailedTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // searched for, so the code after the block can report exactly which view is missing.
    missingId: {
      id = R.id.wallet_failed_image;
      com.solsaren.poweredby.ui.common.DoshLogoImageView walletFailedImage = ViewBindings.findChildViewById(rootView, id);
      if (walletFailedImage == null) {
        break missingId;
      }

      id = R.id.wallet_failed_message;
      TextView walletFailedMessage = ViewBindings.findChildViewById(rootView, id);
      if (walletFailedMessage == null) {
        break missingId;
      }

      id = R.id.wallet_failed_date;
      TextView walletFailedDate = ViewBindings.findChildViewById(rootView, id);
      if (walletFailedDate == null) {
        break missingId;
      }

      id = R.id.wallet_failed_status;
      TextView walletFailedStatus = ViewBindings.findChildViewById(rootView, id);
      if (walletFailedStatus == null) {
        break missingId;
      }

      id = R.id.wallet_failed_amount;
      TextView walletFailedAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletFailedAmount == null) {
        break missingId;
      }

      return new WalletFailedTransactionBinding((LinearLayout) rootView, walletFailedImage, walletFailedMessage, walletFailedDate, walletFailedStatus, walletFailedAmount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
