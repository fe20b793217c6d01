/*
 * Binds the pending-section header layout and exposes its single title text view together with the
 * FrameLayout root. Callers get an instance from inflate, which inflates the layout unattached and
 * may add it to a parent, or from bind on an existing view. In both cases construction succeeds
 * only when the title view is found; otherwise a NullPointerException names its resource.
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
 * Binding for wallet_pending_header (PendingHeaderViewHolder).
 */
public final class WalletPendingHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView walletPendingHeaderTitle;

  private WalletPendingHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView walletPendingHeaderTitle) {
    this.rootView = rootView;
    this.walletPendingHeaderTitle = walletPendingHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPendingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, so whoever adds the view later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPendingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_pending_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletPendingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wallet_pending_header_title;
      TextView walletPendingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletPendingHeaderTitle == null) {
        break missingId;
      }

      return new WalletPendingHeaderBinding((FrameLayout) rootView, walletPendingHeaderTitle);
    }
    // Reached only when the title lookup returned null, and id still holds the resource id of that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
