/*
 * Binds a card layout with an image, a brand title, a cash-back text and an action TextView under
 * a LinearLayout root. The inflate overloads build the tree and hand its root to bind. bind looks
 * up all four children by ID, in that order, and either returns an immutable binding or throws a
 * NullPointerException naming the first one absent.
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
 * Binding for new_on_dosh_card (NewOnDoshCategoriesCategoryViewHolder).
 */
public final class NewOnDoshCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final TextView cashBack;

  /**
   * Typed as TextView, so bind accepts any TextView subclass carrying this ID.
   */
  @NonNull
  public final TextView actionButton;

  private NewOnDoshCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImage,
      @NonNull TextView brandTitle, @NonNull TextView cashBack, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.brandTitle = brandTitle;
    this.cashBack = cashBack;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOnDoshCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes are not applied and the caller attaches
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOnDoshCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the card's root rather than parent. Attachment, if
    // asked for, follows via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_on_dosh_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOnDoshCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.brandTitle;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.cashBack;
      TextView cashBack = ViewBindings.findChildViewById(rootView, id);
      if (cashBack == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all four views were found.
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new NewOnDoshCardBinding((LinearLayout) rootView, cardImage, brandTitle, cashBack,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
