/*
 * Binds search_item, a FrameLayout root whose required children are a CardView, an icon ImageView,
 * a clear ImageView, a placeholder TextView, a LinearLayout and two value TextViews. inflate
 * creates the item detached, attaches it to a parent only when asked, and passes the root to bind.
 * bind looks up the seven children in a fixed order and builds the binding only when all are
 * present; otherwise it throws naming the first missing ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for search_item (SearchItemViewHolder).
 */
public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView searchItemCard;

  @NonNull
  public final ImageView searchItemIcon;

  @NonNull
  public final TextView searchItemPlaceholder;

  @NonNull
  public final LinearLayout searchItemCriteria;

  @NonNull
  public final TextView searchItemValueTitle;

  @NonNull
  public final TextView searchItemValueText;

  @NonNull
  public final ImageView searchItemClear;

  /**
   * Private; bind is the only caller and passes it views that were all found.
   */
  private SearchItemBinding(@NonNull FrameLayout rootView, @NonNull CardView searchItemCard,
      @NonNull ImageView searchItemIcon, @NonNull TextView searchItemPlaceholder, @NonNull LinearLayout searchItemCriteria, @NonNull TextView searchItemValueTitle,
      @NonNull TextView searchItemValueText, @NonNull ImageView searchItemClear) {
    this.rootView = rootView;
    this.searchItemCard = searchItemCard;
    this.searchItemIcon = searchItemIcon;
    this.searchItemPlaceholder = searchItemPlaceholder;
    this.searchItemCriteria = searchItemCriteria;
    this.searchItemValueTitle = searchItemValueTitle;
    this.searchItemValueText = searchItemValueText;
    this.searchItemClear = searchItemClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false. addView attaches the
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the failed ID in it. E.g. with the card and
    // icon present but no placeholder, the block exits with id equal to
    // R.id.search_item_placeholder.
    missingId: {
      id = R.id.search_item_card;
      CardView searchItemCard = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCard == null) {
        break missingId;
      }

      id = R.id.search_item_icon;
      ImageView searchItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchItemIcon == null) {
        break missingId;
      }

      id = R.id.search_item_placeholder;
      TextView searchItemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchItemPlaceholder == null) {
        break missingId;
      }

      id = R.id.search_item_criteria;
      // findChildViewById returns the found view cast to the variable's type. A view with this ID
      // that is not a LinearLayout therefore throws ClassCastException here rather than breaking
      // out.
      LinearLayout searchItemCriteria = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCriteria == null) {
        break missingId;
      }

      id = R.id.search_item_value_title;
      TextView searchItemValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemValueTitle == null) {
        break missingId;
      }

      id = R.id.search_item_value_text;
      TextView searchItemValueText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemValueText == null) {
        break missingId;
      }

      id = R.id.search_item_clear;
      ImageView searchItemClear = ViewBindings.findChildViewById(rootView, id);
      if (searchItemClear == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new SearchItemBinding((FrameLayout) rootView, searchItemCard, searchItemIcon, searchItemPlaceholder, searchItemCriteria, searchItemValueTitle, searchItemValueText, searchItemClear);
    }
    // Resolves the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
