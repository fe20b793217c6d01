/*
 * Binds the card_item layout: a FrameLayout root with a CardView, two ImageViews, two TextViews
 * and an EditText. The inflate methods create the tree and pass it to bind, which resolves the six
 * children in field order and either builds the binding or throws with the resource name of the
 * first id not found. Callers then reach the children through the public fields and the root
 * through getRoot.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for card_item (CardListViewHolder).
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView unknownCardTypeBackground;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardStars;

  @NonNull
  public final TextView cardDigits;

  /**
   * Resolved from the view whose id is nickname_edit_text, not from an id that matches this
   * field's name.
   */
  @NonNull
  public final EditText nickname;

  /**
   * Parameters are positional, with two ImageViews and two TextViews of matching type, so
   * reordering them at the call in bind compiles but binds the wrong views.
   */
  private CardItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardBackground,
      @NonNull ImageView unknownCardTypeBackground, @NonNull ImageView cardImage,
      @NonNull TextView cardStars, @NonNull TextView cardDigits, @NonNull EditText nickname) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.unknownCardTypeBackground = unknownCardTypeBackground;
    this.cardImage = cardImage;
    this.cardStars = cardStars;
    this.cardDigits = cardDigits;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and is not attached; the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break reports the view that failed. If
    // cardBackground, unknownCardTypeBackground and cardImage resolve but cardStars does not, id
    // is R.id.cardStars and the two lookups after it are skipped.
    missingId: {
      id = R.id.cardBackground;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.unknownCardTypeBackground;
      ImageView unknownCardTypeBackground = ViewBindings.findChildViewById(rootView, id);
      if (unknownCardTypeBackground == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardStars;
      TextView cardStars = ViewBindings.findChildViewById(rootView, id);
      if (cardStars == null) {
        break missingId;
      }

      id = R.id.cardDigits;
      TextView cardDigits = ViewBindings.findChildViewById(rootView, id);
      if (cardDigits == null) {
        break missingId;
      }

      id = R.id.nickname_edit_text;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root class throws
      // ClassCastException here.
      return new CardItemBinding((FrameLayout) rootView, cardBackground, unknownCardTypeBackground,
          cardImage, cardStars, cardDigits, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
