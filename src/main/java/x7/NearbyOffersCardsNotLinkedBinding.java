/*
 * Binds the nearby_offers_cards_not_linked layout: a LinearLayout root with a title, a message and
 * a third TextView, all required. The inflate overloads build the tree and pass its root to bind.
 * bind finds each child by its snake_case ID, stores it under the matching camelCase field, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for nearby_offers_cards_not_linked (NearbyOffersCardsNotLinkedViewHolder).
 */
public final class NearbyOffersCardsNotLinkedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardsNotLinkedTitle;

  @NonNull
  public final TextView cardsNotLinkedMessage;

  @NonNull
  public final TextView cardsNotLinkedFix;

  private NearbyOffersCardsNotLinkedBinding(@NonNull LinearLayout rootView, @NonNull TextView cardsNotLinkedTitle, @NonNull TextView cardsNotLinkedMessage,
      @NonNull TextView cardsNotLinkedFix) {
    this.rootView = rootView;
    this.cardsNotLinkedTitle = cardsNotLinkedTitle;
    this.cardsNotLinkedMessage = cardsNotLinkedMessage;
    this.cardsNotLinkedFix = cardsNotLinkedFix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyOffersCardsNotLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyOffersCardsNotLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view handed to bind is the layout root, not parent.
    // Attaching is done next, only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.nearby_offers_cards_not_linked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyOffersCardsNotLinkedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in the order title, message, then the third view. This order decides which
      // name appears in the exception when several are missing.
      id = R.id.cards_not_linked_title;
      TextView cardsNotLinkedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardsNotLinkedTitle == null) {
        break missingId;
      }

      id = R.id.cards_not_linked_message;
      TextView cardsNotLinkedMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardsNotLinkedMessage == null) {
        break missingId;
      }

      id = R.id.cards_not_linked_fix;
      TextView cardsNotLinkedFix = ViewBindings.findChildViewById(rootView, id);
      if (cardsNotLinkedFix == null) {
        break missingId;
      }

      return new NearbyOffersCardsNotLinkedBinding((LinearLayout) rootView, cardsNotLinkedTitle, cardsNotLinkedMessage, cardsNotLinkedFix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
