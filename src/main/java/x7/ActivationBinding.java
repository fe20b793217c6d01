/*
 * Binds the feed_activation layout, whose root is a ConstraintLayout holding a logo, brand name,
 * descriptor, locked label and boost toggle. Both inflate overloads create the layout as its own
 * root without attaching it during inflation, optionally add it to a parent, and then call bind.
 * bind finds each child by ID in order and throws, naming the first one that is missing.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.boost.BoostToggle;

/**
 * Binding for feed_activation (ActivationViewHolder).
 */
public final class ActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoshLogoImageView logo;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView descriptor;

  @NonNull
  public final TextView lockedView;

  @NonNull
  public final BoostToggle boostToggle;

  private ActivationBinding(@NonNull ConstraintLayout rootView, @NonNull DoshLogoImageView logo,
      @NonNull TextView brandName, @NonNull TextView descriptor, @NonNull TextView lockedView,
      @NonNull BoostToggle boostToggle) {
    this.rootView = rootView;
    this.logo = logo;
    this.brandName = brandName;
    this.descriptor = descriptor;
    this.lockedView = lockedView;
    this.boostToggle = boostToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until something adds it.
   */
  @NonNull
  public static ActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate with attachToRoot false, so it only supplies layout params. The
   * view is attached afterwards through addView when attachToParent is true, and that case
   * requires a non-null parent.
   */
  @NonNull
  public static ActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      DoshLogoImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.descriptor;
      TextView descriptor = ViewBindings.findChildViewById(rootView, id);
      if (descriptor == null) {
        break missingId;
      }

      id = R.id.lockedView;
      TextView lockedView = ViewBindings.findChildViewById(rootView, id);
      if (lockedView == null) {
        break missingId;
      }

      id = R.id.boostToggle;
      BoostToggle boostToggle = ViewBindings.findChildViewById(rootView, id);
      if (boostToggle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five children have already been found.
      return new ActivationBinding((ConstraintLayout) rootView, logo, brandName, descriptor,
          lockedView, boostToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
