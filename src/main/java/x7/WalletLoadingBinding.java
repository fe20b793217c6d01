/*
 * Wraps the loading placeholder layout, whose only bound child is a shimmer container under a
 * FrameLayout root. The layout is inflated without attaching and is optionally added to the
 * parent. bind then finds the shimmer by id and throws a NullPointerException naming that id if it
 * is absent.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for wallet_loading (LoadingViewHolder).
 */
public final class WalletLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerLayout walletLoadingShimmer;

  private WalletLoadingBinding(@NonNull FrameLayout rootView, @NonNull ShimmerLayout walletLoadingShimmer) {
    this.rootView = rootView;
    this.walletLoadingShimmer = walletLoadingShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_loading, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException. The
    // single-argument inflate avoids that case because it passes null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wallet_loading_shimmer;
      ShimmerLayout walletLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (walletLoadingShimmer == null) {
        break missingId;
      }

      // Because of this cast, the layout's root view must be a FrameLayout.
      return new WalletLoadingBinding((FrameLayout) rootView, walletLoadingShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
