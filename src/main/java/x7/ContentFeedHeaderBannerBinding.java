/*
 * Binds poweredby_content_feed_header_banner, a FrameLayout root containing a header image,
 * navigation bar, back button and two text views, to typed fields. inflate creates the layout and
 * hands the root to bind. bind requires all five children, checks them in order and throws naming
 * the first one absent.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.solsaren.poweredby.ui.common.NavigationBarLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for poweredby_content_feed_header_banner (ContentFeedHeaderBanner).
 */
public final class ContentFeedHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerImage;

  /**
   * NavigationBarLayout comes from the app's common UI package. A view of another class under this
   * id makes bind throw ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final NavigationBarLayout navigationBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView detail;

  private ContentFeedHeaderBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerImage, @NonNull NavigationBarLayout navigationBar,
      @NonNull ImageView backButton, @NonNull TextView title, @NonNull TextView detail) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.navigationBar = navigationBar;
    this.backButton = backButton;
    this.title = title;
    this.detail = detail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created detached and only then added to parent when asked. The value
    // handed to bind is therefore the FrameLayout root, not parent.
    View root = inflater.inflate(R.layout.poweredby_content_feed_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedHeaderBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout lacking both headerImage and title reports headerImage, since
      // the labeled block exits at the first null.
      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise this cast throws after all five lookups
      // succeeded.
      return new ContentFeedHeaderBannerBinding((FrameLayout) rootView, headerImage, navigationBar,
          backButton, title, detail);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
