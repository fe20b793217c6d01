/*
 * Binds the title_item layout: a LinearLayout root with a ContentFeedSectionPillView, ImageViews
 * for the left and trailing title icons, and TextViews for the title, action button and
 * description. The inflate overloads share one path into bind, which requires all six children and
 * throws naming the first absent one. A holder reaches each child through the public final fields,
 * fixed once bind succeeds.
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
import com.solsaren.poweredby.ui.feed.contentfeed.view.ContentFeedSectionPillView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for title_item (TitleViewHolder).
 */
public final class TitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to the project's pill view class, so the view under the pill ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ContentFeedSectionPillView pill;

  @NonNull
  public final ImageView leftTitleIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Typed as a TextView rather than a Button, so the view under the actionButton ID only needs to
   * be a TextView in the layout.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView description;

  private TitleItemBinding(@NonNull LinearLayout rootView, @NonNull ContentFeedSectionPillView pill,
      @NonNull ImageView leftTitleIcon, @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull TextView actionButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.pill = pill;
    this.leftTitleIcon = leftTitleIcon;
    this.title = title;
    this.titleIcon = titleIcon;
    this.actionButton = actionButton;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Six checks run in declaration order: pill, leftTitleIcon, title, titleIcon, actionButton,
    // description. The first null breaks out with id on that view's ID.
    missingId: {
      id = R.id.pill;
      ContentFeedSectionPillView pill = ViewBindings.findChildViewById(rootView, id);
      if (pill == null) {
        break missingId;
      }

      id = R.id.leftTitleIcon;
      ImageView leftTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Constructor arguments follow field order. Swapping title with actionButton or description
      // would still compile because all three are TextViews, so the order has to be kept aligned
      // by hand.
      return new TitleItemBinding((LinearLayout) rootView, pill, leftTitleIcon, title, titleIcon,
          actionButton, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
