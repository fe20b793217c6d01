/*
 * Binds the feed_card_type_item layout, a FrameLayout root holding an ImageView supportedCardImage
 * and a FrameLayout cardStrikeThrough. The inflate methods create the tree and pass it to bind,
 * which resolves both children by id and throws with the resource name of the first one not found.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_card_type_item (CardTypeInfoViewHolder).
 */
public final class CardTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView supportedCardImage;

  /**
   * Typed as FrameLayout, so the view with id cardStrikeThrough must be a FrameLayout or a
   * subclass; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout cardStrikeThrough;

  private CardTypeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView supportedCardImage,
      @NonNull FrameLayout cardStrikeThrough) {
    this.rootView = rootView;
    this.supportedCardImage = supportedCardImage;
    this.cardStrikeThrough = cardStrikeThrough;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params; the view is added when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static CardTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_card_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // supportedCardImage is searched first, so when both ids are absent only its name appears in
    // the exception and cardStrikeThrough is never looked up.
    missingId: {
      id = R.id.supportedCardImage;
      ImageView supportedCardImage = ViewBindings.findChildViewById(rootView, id);
      if (supportedCardImage == null) {
        break missingId;
      }

      id = R.id.cardStrikeThrough;
      FrameLayout cardStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (cardStrikeThrough == null) {
        break missingId;
      }

      return new CardTypeItemBinding((FrameLayout) rootView, supportedCardImage, cardStrikeThrough);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
