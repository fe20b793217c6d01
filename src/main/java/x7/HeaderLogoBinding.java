/*
 * Exposes the six views of the header_logo layout through one binding with a ConstraintLayout
 * root: a navigation bar, back button, title, logo image, favorite button and tooltip. inflate
 * creates the layout and forwards the root to bind. bind checks the ids in declaration order and
 * throws on the first one that is missing, so every field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for header_logo (ContentFeedHeaderLogo).
 */
public final class HeaderLogoBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a ConstraintLayout so callers can use
   * constraint-specific APIs without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.solsaren.poweredby.ui.common.NavigationBarLayout navBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshLogoImageView headerLogo;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final TextView tooltip;

  private HeaderLogoBinding(@NonNull ConstraintLayout rootView, @NonNull com.solsaren.poweredby.ui.common.NavigationBarLayout navBarLayout,
      @NonNull ImageView backButton, @NonNull TextView toolbarTitle,
      @NonNull com.solsaren.poweredby.ui.common.DoshLogoImageView headerLogo, @NonNull ImageView favoriteButton,
      @NonNull TextView tooltip) {
    this.rootView = rootView;
    this.navBarLayout = navBarLayout;
    this.backButton = backButton;
    this.toolbarTitle = toolbarTitle;
    this.headerLogo = headerLogo;
    this.favoriteButton = favoriteButton;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the new root; with parent null, the root gets
    // no layout params from a container.
    View root = inflater.inflate(R.layout.header_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLogoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and the first null result ends the block. Later ids are
    // then not checked, so the exception names only one absent view even if several are missing.
    missingId: {
      id = R.id.navBarLayout;
      // findChildViewById is generic, so the declared type decides what the result is cast to. A
      // view of another class under this id causes a ClassCastException here.
      com.solsaren.poweredby.ui.common.NavigationBarLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.headerLogo;
      com.solsaren.poweredby.ui.common.DoshLogoImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new HeaderLogoBinding((ConstraintLayout) rootView, navBarLayout, backButton,
          toolbarTitle, headerLogo, favoriteButton, tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
