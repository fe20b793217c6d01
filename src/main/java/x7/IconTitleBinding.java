/*
 * Holds typed references to the icon_title layout's card, its content LinearLayout, the logo image
 * and the title text, all under a FrameLayout root. Either inflate overload creates the tree and
 * passes it to bind. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first missing one, so a constructed instance never holds a null
 * view.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for icon_title (IconTitleViewHolder).
 */
public final class IconTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView title;

  private IconTitleBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull LinearLayout cardContent, @NonNull ImageView logo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cardContent = cardContent;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_* attributes are not applied
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView attaches afterwards when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order card, cardContent, logo, title decides which ID is reported. For example, if
      // both logo and title are absent, only logo is named.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardContent;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new IconTitleBinding((FrameLayout) rootView, card, cardContent, logo, title);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
