/*
 * Binds the feed_card_type_info layout: a FrameLayout root holding a ConstraintLayout, a
 * RecyclerView and three TextViews. The inflate methods build the tree and pass it to bind, which
 * resolves the five children in field order. A complete set produces the binding, while the first
 * absent id stops the lookups and is reported in a NullPointerException.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_card_type_info (CardTypeInfoViewHolder).
 */
public final class CardTypeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final TextView supportedCardsText;

  @NonNull
  public final TextView actionText;

  /**
   * Three parameters are TextViews and are matched only by position, so their order must stay the
   * same as the call in bind or titles and texts end up in the wrong fields.
   */
  private CardTypeInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView title,
      @NonNull RecyclerView cardsRecyclerView, @NonNull TextView supportedCardsText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.title = title;
    this.cardsRecyclerView = cardsRecyclerView;
    this.supportedCardsText = supportedCardsText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent contributes layout params only; the view is
   * added afterwards when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static CardTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_card_type_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTypeInfoBinding bind(@NonNull View rootView) {
    int id;
    // With title absent, the constraintLayout lookup succeeds, id then becomes R.id.title, the
    // break skips the remaining three lookups, and the message names title.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.supportedCardsText;
      TextView supportedCardsText = ViewBindings.findChildViewById(rootView, id);
      if (supportedCardsText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root class throws
      // ClassCastException.
      return new CardTypeInfoBinding((FrameLayout) rootView, constraintLayout, title,
          cardsRecyclerView, supportedCardsText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
