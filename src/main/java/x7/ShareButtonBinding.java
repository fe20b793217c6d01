/*
 * Binds the share_button layout, which holds a title, a description, a divider, and a button frame
 * with an icon and a label. Unlike most bindings here, its inflate takes a required parent,
 * inflates the layout straight into it and binds against the parent, so the parent itself becomes
 * the binding's root. bind resolves the six children in a fixed order and throws naming the first
 * one not found.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for share_button (ShareButton).
 */
public final class ShareButtonBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whichever view was passed to bind; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView shareDescription;

  @NonNull
  public final View shareBottomDivider;

  @NonNull
  public final LinearLayout shareButtonFrame;

  @NonNull
  public final ImageView shareButtonIcon;

  @NonNull
  public final TextView shareButtonText;

  private ShareButtonBinding(@NonNull View rootView, @NonNull TextView shareTitle,
      @NonNull TextView shareDescription, @NonNull View shareBottomDivider,
      @NonNull LinearLayout shareButtonFrame, @NonNull ImageView shareButtonIcon,
      @NonNull TextView shareButtonText) {
    this.rootView = rootView;
    this.shareTitle = shareTitle;
    this.shareDescription = shareDescription;
    this.shareBottomDivider = shareBottomDivider;
    this.shareButtonFrame = shareButtonFrame;
    this.shareButtonIcon = shareButtonIcon;
    this.shareButtonText = shareButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check fails fast with the
    // parameter name before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.share_button, parent);
    // Children are looked up under parent, and the returned binding's root is parent rather than a
    // newly created view.
    return bind(parent);
  }

  @NonNull
  public static ShareButtonBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order. A break from any of them leaves id on the ID that was missing.
    missingId: {
      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.shareDescription;
      TextView shareDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareDescription == null) {
        break missingId;
      }

      id = R.id.shareBottomDivider;
      View shareBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareBottomDivider == null) {
        break missingId;
      }

      id = R.id.shareButtonFrame;
      LinearLayout shareButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonFrame == null) {
        break missingId;
      }

      id = R.id.shareButtonIcon;
      ImageView shareButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonIcon == null) {
        break missingId;
      }

      id = R.id.shareButtonText;
      TextView shareButtonText = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonText == null) {
        break missingId;
      }

      return new ShareButtonBinding(rootView, shareTitle, shareDescription, shareBottomDivider, shareButtonFrame,
          shareButtonIcon, shareButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
