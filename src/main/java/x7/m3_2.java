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
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class m3_2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerLayout g;

  private m3_2(@NonNull FrameLayout rootView, @NonNull ShimmerLayout g) {
    this.rootView = rootView;
    this.g = g;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout b() {
    return rootView;
  }

  @NonNull
  public static m3_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static m3_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static m3_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wallet_loading_shimmer;
      ShimmerLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new m3_2((FrameLayout) rootView, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
