/*
 * Binds the feed_filter_group layout, a LinearLayout root holding a title text and a RadioGroup.
 * Callers either inflate it or bind an existing root. bind requires both child ids and otherwise
 * throws, naming the first missing one.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_filter_group (FeedFilterCheckBoxGroupViewHolder,
 * FeedFilterRadioGroupViewHolder).
 */
public final class FeedFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as RadioGroup, the platform container that keeps at most one child RadioButton checked.
   */
  @NonNull
  public final RadioGroup itemContainer;

  private FeedFilterGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull RadioGroup itemContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_filter_group, parent, false);
    // attachToParent with a null parent fails in addView with a NullPointerException, since there
    // is nothing to attach to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    // titleText is checked before itemContainer, so if both are missing only titleText is
    // reported.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      RadioGroup itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      return new FeedFilterGroupBinding((LinearLayout) rootView, titleText, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
