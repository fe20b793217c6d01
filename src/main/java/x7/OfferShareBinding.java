/*
 * Binds the feed_offer_share layout: a FrameLayout root holding one ShareButton with ID
 * shareButton. Callers go through inflate, which builds the tree and calls bind, or they call bind
 * directly on a tree they already have. Either way a binding exists only if the ShareButton is
 * found; otherwise a NullPointerException names the missing ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solsaren.poweredby.ui.common.ShareButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_offer_share (OfferShareViewHolder).
 */
public final class OfferShareBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so a layout with another root type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShareButton shareButton;

  private OfferShareBinding(@NonNull FrameLayout rootView, @NonNull ShareButton shareButton) {
    this.rootView = rootView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it only when asked, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.feed_offer_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shareButton;
      ShareButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new OfferShareBinding((FrameLayout) rootView, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
