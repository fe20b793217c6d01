/*
 * Holds typed references to the views of powered_by_navigation_bar_layout, which is inflated
 * straight into a caller-supplied parent. inflate adds the layout's views to that parent and then
 * calls bind on it, so the parent itself becomes the binding's root. bind looks up six required
 * children in a fixed order and builds the binding only when every one is found; otherwise it
 * throws, naming the first ID it could not find.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for powered_by_navigation_bar_layout (NavigationBarLayout).
 */
public final class PoweredByNavigationBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout middleContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView doshIcon;

  @NonNull
  public final FrameLayout rightContainer;

  /**
   * Bound from the navigation_bar_separator ID, not from an ID named separator.
   */
  @NonNull
  public final View separator;

  private PoweredByNavigationBarLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout middleContainer,
      @NonNull TextView title, @NonNull ImageView doshIcon, @NonNull FrameLayout rightContainer,
      @NonNull View separator) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.middleContainer = middleContainer;
    this.title = title;
    this.doshIcon = doshIcon;
    this.rightContainer = rightContainer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByNavigationBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to the parent, so
    // its result is dropped and the parent is passed to bind.
    inflater.inflate(R.layout.powered_by_navigation_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PoweredByNavigationBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves the failed ID there; e.g.
    // if leftContainer, middleContainer and title are found but doshIcon is not, the block exits
    // with id equal to R.id.doshIcon.
    missingId: {
      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.middleContainer;
      FrameLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.doshIcon;
      ImageView doshIcon = ViewBindings.findChildViewById(rootView, id);
      if (doshIcon == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new PoweredByNavigationBarLayoutBinding(rootView, leftContainer, middleContainer,
          title, doshIcon, rightContainer, separator);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/doshIcon in
    // the example above, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
