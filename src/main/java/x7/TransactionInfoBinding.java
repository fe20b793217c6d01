/*
 * Binds the wallet_transaction_info layout, a FrameLayout root holding one TextView under the
 * transactionInfo ID. The inflate overloads inflate the tree detached, attach it only when asked
 * and call bind. bind resolves the text view, or throws with the missing ID's resource name.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for wallet_transaction_info (TransactionInfoViewHolder).
 */
public final class TransactionInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView transactionInfo;

  private TransactionInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView transactionInfo) {
    this.rootView = rootView;
    this.transactionInfo = transactionInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_transaction_info, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException. With it
    // false, the parent, if any, only shapes the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.transactionInfo;
      TextView transactionInfo = ViewBindings.findChildViewById(rootView, id);
      if (transactionInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new TransactionInfoBinding((FrameLayout) rootView, transactionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
