/*
 * Binds the feed_card_item layout and exposes eleven child views: two image views, a border view
 * and its text, title texts, a locked label, a descriptor, and a countdown with its description.
 * inflate places the layout inside the given parent and binds the parent itself, so the parent
 * becomes getRoot(). bind checks all eleven ids in order before constructing and throws on the
 * first one absent.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.solsaren.poweredby.ui.common.textviews.CountDownView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_card_item (CardItemView).
 */
public final class FeedCardItemBinding implements ViewBinding {
  /**
   * Whatever view was given to bind; after inflate this is the parent the layout was inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final TextView borderText;

  @NonNull
  public final ImageView instantOfferLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tertiaryTitleText;

  @NonNull
  public final TextView lockedView;

  @NonNull
  public final TextView descriptor;

  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final TextView timerDescription;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private FeedCardItemBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull View borderView,
      @NonNull TextView borderText, @NonNull ImageView instantOfferLogo, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView tertiaryTitleText, @NonNull TextView lockedView,
      @NonNull TextView descriptor, @NonNull CountDownView countDown,
      @NonNull TextView timerDescription) {
    this.rootView = rootView;
    this.image = image;
    this.borderView = borderView;
    this.borderText = borderText;
    this.instantOfferLogo = instantOfferLogo;
    this.title = title;
    this.subtitle = subtitle;
    this.tertiaryTitleText = tertiaryTitleText;
    this.lockedView = lockedView;
    this.descriptor = descriptor;
    this.countDown = countDown;
    this.timerDescription = timerDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCardItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent", before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(resource, root) attaches the new views to parent, which is why bind is then given
    // parent instead of the returned view.
    inflater.inflate(R.layout.feed_card_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in declaration order, and id tracks the current one so a break leaves it
    // pointing at the missing view. For example, if only countDown is absent, the first nine
    // lookups succeed, the exception names countDown's resource, and timerDescription is never
    // checked.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.borderText;
      TextView borderText = ViewBindings.findChildViewById(rootView, id);
      if (borderText == null) {
        break missingId;
      }

      id = R.id.instantOfferLogo;
      ImageView instantOfferLogo = ViewBindings.findChildViewById(rootView, id);
      if (instantOfferLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tertiaryTitleText;
      TextView tertiaryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTitleText == null) {
        break missingId;
      }

      id = R.id.lockedView;
      TextView lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.descriptor;
      TextView descriptor = ViewBindings.findChildViewById(rootView, id);
      if (descriptor == null) {
        break missingId;
      }

      id = R.id.countDown;
      CountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.timerDescription;
      TextView timerDescription = ViewBindings.findChildViewById(rootView, id);
      if (timerDescription == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View.
      return new FeedCardItemBinding(rootView, image, borderView, borderText, instantOfferLogo, title, subtitle,
          tertiaryTitleText, lockedView, descriptor, countDown, timerDescription);
    }
    // Resolves the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
