/*
 * Binds the feed_card_row layout, a LinearLayout root holding two CardItemView children named left
 * and right. Both inflate methods create the tree and pass it to bind, which resolves the two
 * children by id and throws with the resource name of the first one not found.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solsaren.poweredby.ui.feed.viewholders.CardItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_card_row (CardRowViewHolder).
 */
public final class CardRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardItemView leftCardItemView;

  @NonNull
  public final CardItemView rightCardItemView;

  /**
   * Both children have the type CardItemView, so the left and right arguments can be swapped
   * without a compile error; bind passes them left first.
   */
  private CardRowBinding(@NonNull LinearLayout rootView, @NonNull CardItemView leftCardItemView,
      @NonNull CardItemView rightCardItemView) {
    this.rootView = rootView;
    this.leftCardItemView = leftCardItemView;
    this.rightCardItemView = rightCardItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params; a true attachToParent adds
   * the row afterwards and then requires a non-null parent.
   */
  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRowBinding bind(@NonNull View rootView) {
    int id;
    // Left is looked up before right, so if both ids are absent the exception names only
    // leftCardItemView.
    missingId: {
      id = R.id.leftCardItemView;
      CardItemView leftCardItemView = ViewBindings.findChildViewById(rootView, id);
      if (leftCardItemView == null) {
        break missingId;
      }

      id = R.id.rightCardItemView;
      CardItemView rightCardItemView = ViewBindings.findChildViewById(rootView, id);
      if (rightCardItemView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // after both lookups succeed.
      return new CardRowBinding((LinearLayout) rootView, leftCardItemView, rightCardItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
