/*
 * Binds the travel_destination_item layout: a FrameLayout root with an ImageView and TextViews for
 * the title, subTitle and a locked label. The inflate overloads create the tree detached, attach
 * it when asked and hand the root to bind. bind finds the four children in order and returns the
 * binding only if every one is present; otherwise it throws with the resource name of the first
 * that is not.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for travel_destination_item (TravelDestinationViewHolder).
 */
public final class TravelDestinationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Read from the subTitle ID with a capital T, which is a separate resource from R.id.subtitle
   * used by SmallLogoBinding and SettingBinding.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView lockedView;

  private TravelDestinationItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView subTitle, @NonNull TextView lockedView) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subTitle = subTitle;
    this.lockedView = lockedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDestinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelDestinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_destination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDestinationItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if image and title resolve but subTitle is null, id is R.id.subTitle when the break
    // fires, and lockedView is never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.lockedView;
      TextView lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      return new TravelDestinationItemBinding((FrameLayout) rootView, image, title, subTitle,
          lockedView);
    }
    // getResourceName throws Resources.NotFoundException instead if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
