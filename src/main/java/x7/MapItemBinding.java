/*
 * Gives typed access to the seven required views of the feed_map_item layout, whose root is a
 * FrameLayout, including a BrandMapView and a blur overlay. inflate builds the view tree and
 * passes its top view to bind. bind checks every child in field order and returns a binding only
 * when all seven exist, so callers never see a partly filled instance.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import com.solsaren.poweredby.ui.common.brandmap.BrandMapView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_map_item (MapItemViewHolder).
 */
public final class MapItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandMapView brandMapView;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final TextView blurTitle;

  @NonNull
  public final Button enableLocationButton;

  @NonNull
  public final LinearLayout doshSwitchMapStateButton;

  @NonNull
  public final AppCompatImageView doshSwitchMapStateImage;

  @NonNull
  public final AppCompatTextView doshSwitchMapStateButtonText;

  private MapItemBinding(@NonNull FrameLayout rootView, @NonNull BrandMapView brandMapView,
      @NonNull View blurView, @NonNull TextView blurTitle, @NonNull Button enableLocationButton,
      @NonNull LinearLayout doshSwitchMapStateButton,
      @NonNull AppCompatImageView doshSwitchMapStateImage,
      @NonNull AppCompatTextView doshSwitchMapStateButtonText) {
    this.rootView = rootView;
    this.brandMapView = brandMapView;
    this.blurView = blurView;
    this.blurTitle = blurTitle;
    this.enableLocationButton = enableLocationButton;
    this.doshSwitchMapStateButton = doshSwitchMapStateButton;
    this.doshSwitchMapStateImage = doshSwitchMapStateImage;
    this.doshSwitchMapStateButtonText = doshSwitchMapStateButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a detached view: the caller attaches getRoot later, and the root's layout
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own FrameLayout rather than
    // the parent. Adding it afterwards gives the same attachment, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.feed_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so each break leaves the missing ID in it. For example, if
    // brandMapView and blurView are found but blurTitle is not, the exception below names
    // blurTitle and the later lookups never run.
    missingId: {
      id = R.id.brandMapView;
      // findChildViewById is generic, so a view with this ID but of another class fails with a
      // ClassCastException here, not through the null check.
      BrandMapView brandMapView = ViewBindings.findChildViewById(rootView, id);
      if (brandMapView == null) {
        break missingId;
      }

      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurTitle;
      TextView blurTitle = ViewBindings.findChildViewById(rootView, id);
      if (blurTitle == null) {
        break missingId;
      }

      id = R.id.enableLocationButton;
      Button enableLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationButton == null) {
        break missingId;
      }

      id = R.id.doshSwitchMapStateButton;
      LinearLayout doshSwitchMapStateButton = ViewBindings.findChildViewById(rootView, id);
      if (doshSwitchMapStateButton == null) {
        break missingId;
      }

      id = R.id.doshSwitchMapStateImage;
      AppCompatImageView doshSwitchMapStateImage = ViewBindings.findChildViewById(rootView, id);
      if (doshSwitchMapStateImage == null) {
        break missingId;
      }

      id = R.id.doshSwitchMapStateButtonText;
      AppCompatTextView doshSwitchMapStateButtonText = ViewBindings.findChildViewById(rootView, id);
      if (doshSwitchMapStateButtonText == null) {
        break missingId;
      }

      return new MapItemBinding((FrameLayout) rootView, brandMapView, blurView, blurTitle,
          enableLocationButton, doshSwitchMapStateButton, doshSwitchMapStateImage,
          doshSwitchMapStateButtonText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
