/*
 * Binds the feed_item_full_width_card layout. inflate builds it and passes the root to bind, which
 * finds the single AspectRatioImageView by id and pairs it with the FrameLayout root.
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
import com.solsaren.poweredby.ui.utils.AspectRatioImageView;

/**
 * Binding for feed_item_full_width_card (FullWidthCardViewHolder).
 */
public final class FullWidthCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AspectRatioImageView image;

  private FullWidthCardBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullWidthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullWidthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card root itself, which bind needs; a supplied
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.feed_item_full_width_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullWidthCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException even though
      // the image was found.
      return new FullWidthCardBinding((FrameLayout) rootView, image);
    }
    // Reached only through the break above, so id is R.id.image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
