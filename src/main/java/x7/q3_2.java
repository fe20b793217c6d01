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
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class q3_2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshLogoImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView b;

  private q3_2(@NonNull LinearLayout rootView, @NonNull com.solsaren.poweredby.ui.common.DoshLogoImageView d, @NonNull TextView e,
      @NonNull TextView c, @NonNull TextView f, @NonNull TextView b) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.c = c;
    this.f = f;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout b() {
    return rootView;
  }

  @NonNull
  public static q3_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static q3_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallet_failed_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static q3_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wallet_failed_image;
      com.solsaren.poweredby.ui.common.DoshLogoImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.wallet_failed_message;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.wallet_failed_date;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.wallet_failed_status;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.wallet_failed_amount;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      return new q3_2((LinearLayout) rootView, d, e, c, f, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
