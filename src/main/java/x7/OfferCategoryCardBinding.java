/*
 * Binds the offer_category_card layout: a FrameLayout root holding a CardView, a FrameLayout named
 * image and a category TextView. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the three children in that order and throws a NullPointerException naming the
 * first one missing.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for offer_category_card (OfferCategoriesCategoryViewHolder).
 */
public final class OfferCategoryCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Typed as FrameLayout, a container, so bind fails with a ClassCastException if the view with
   * this ID is of another class.
   */
  @NonNull
  public final FrameLayout image;

  @NonNull
  public final TextView categoryText;

  private OfferCategoryCardBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout image, @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the root FrameLayout rather than parent. Attachment
    // follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.offer_category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferCategoryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // The root cast is separate from the child checks: a root that is not a FrameLayout fails
      // here even when all children were found.
      return new OfferCategoryCardBinding((FrameLayout) rootView, card, image, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
