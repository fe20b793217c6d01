/*
 * Gives direct access to the image view and the two text views of the wallet header layout.
 * inflate creates the layout and passes its root to bind, and bind can also be called alone on a
 * view inflated elsewhere. All three children must be present. bind checks them in the order
 * image, name, description and throws on the first one that is absent, so a layout missing both
 * name and description reports only the name.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for wallet_header (HeaderViewHolder).
 */
public final class WalletHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView walletHeaderImage;

  @NonNull
  public final TextView walletHeaderName;

  @NonNull
  public final TextView walletHeaderDescription;

  private WalletHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView walletHeaderImage, @NonNull TextView walletHeaderName,
      @NonNull TextView walletHeaderDescription) {
    this.rootView = rootView;
    this.walletHeaderImage = walletHeaderImage;
    this.walletHeaderName = walletHeaderName;
    this.walletHeaderDescription = walletHeaderDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it only to build layout params. Attaching is done
    // separately below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.wallet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every missing view, and id names the last view
    // that was looked up.
    missingId: {
      id = R.id.wallet_header_image;
      ImageView walletHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (walletHeaderImage == null) {
        break missingId;
      }

      id = R.id.wallet_header_name;
      TextView walletHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (walletHeaderName == null) {
        break missingId;
      }

      id = R.id.wallet_header_description;
      TextView walletHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletHeaderDescription == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new WalletHeaderBinding((LinearLayout) rootView, walletHeaderImage, walletHeaderName, walletHeaderDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
