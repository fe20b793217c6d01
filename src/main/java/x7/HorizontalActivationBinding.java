/*
 * Binds the horizontal_activation layout into an existing container rather than creating a
 * standalone root. inflate adds the layout's views straight into parent, then bind looks up the
 * ten activation views under parent. The binding's root is therefore the caller's own view, typed
 * only as View, and getRoot returns it unchanged. bind rejects the root as soon as one id is
 * missing, so every field of a returned binding is non-null.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.boost.BoostExpiration;
import com.solsaren.poweredby.ui.boost.BoostToggle;
import com.solsaren.poweredby.ui.common.DoshLogoImageView;

/**
 * Binding for horizontal_activation (HorizontalActivationView).
 */
public final class HorizontalActivationBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind. Unlike the other bindings,
   * no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DoshLogoImageView activationLogo;

  @NonNull
  public final TextView activationTitle;

  @NonNull
  public final TextView activationDescription;

  @NonNull
  public final TextView activationTextItems;

  @NonNull
  public final TextView activationLocked;

  @NonNull
  public final BoostToggle activationBoostToggle;

  @NonNull
  public final TextView activationPoints;

  @NonNull
  public final BoostExpiration activationExpiration;

  @NonNull
  public final TextView activationDaysRemaining;

  @NonNull
  public final View activationBottomDivider;

  private HorizontalActivationBinding(@NonNull View rootView, @NonNull DoshLogoImageView activationLogo, @NonNull TextView activationTitle,
      @NonNull TextView activationDescription, @NonNull TextView activationTextItems, @NonNull TextView activationLocked, @NonNull BoostToggle activationBoostToggle,
      @NonNull TextView activationPoints, @NonNull BoostExpiration activationExpiration, @NonNull TextView activationDaysRemaining, @NonNull View activationBottomDivider) {
    this.rootView = rootView;
    this.activationLogo = activationLogo;
    this.activationTitle = activationTitle;
    this.activationDescription = activationDescription;
    this.activationTextItems = activationTextItems;
    this.activationLocked = activationLocked;
    this.activationBoostToggle = activationBoostToggle;
    this.activationPoints = activationPoints;
    this.activationExpiration = activationExpiration;
    this.activationDaysRemaining = activationDaysRemaining;
    this.activationBottomDivider = activationBottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added into parent and so
   * one is always required.
   */
  @NonNull
  public static HorizontalActivationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks the parent explicitly, so a null argument fails with the message parent instead of
    // deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value, which is
    // parent, is not used, and bind is run on parent directly.
    inflater.inflate(R.layout.horizontal_activation, parent);
    // The lookups in bind search all of parent's children, so the ids of this layout should not
    // also appear among the container's other views.
    return bind(parent);
  }

  @NonNull
  public static HorizontalActivationBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the same order as the fields. Each sets id first, and the first null
    // result breaks out, so the exception after the block names exactly that view. For example, a
    // layout lacking activation_points passes six checks and stops at the seventh.
    missingId: {
      id = R.id.activation_logo;
      DoshLogoImageView activationLogo = ViewBindings.findChildViewById(rootView, id);
      if (activationLogo == null) {
        break missingId;
      }

      id = R.id.activation_title;
      TextView activationTitle = ViewBindings.findChildViewById(rootView, id);
      if (activationTitle == null) {
        break missingId;
      }

      id = R.id.activation_description;
      TextView activationDescription = ViewBindings.findChildViewById(rootView, id);
      if (activationDescription == null) {
        break missingId;
      }

      id = R.id.activation_text_items;
      TextView activationTextItems = ViewBindings.findChildViewById(rootView, id);
      if (activationTextItems == null) {
        break missingId;
      }

      id = R.id.activation_locked;
      TextView activationLocked = ViewBindings.findChildViewById(rootView, id);
      if (activationLocked == null) {
        break missingId;
      }

      id = R.id.activation_boost_toggle;
      BoostToggle activationBoostToggle = ViewBindings.findChildViewById(rootView, id);
      if (activationBoostToggle == null) {
        break missingId;
      }

      id = R.id.activation_points;
      TextView activationPoints = ViewBindings.findChildViewById(rootView, id);
      if (activationPoints == null) {
        break missingId;
      }

      id = R.id.activation_expiration;
      // Relies on the generic return type: the found view is cast to BoostExpiration on
      // assignment, so a different class under this id fails with ClassCastException.
      BoostExpiration activationExpiration = ViewBindings.findChildViewById(rootView, id);
      if (activationExpiration == null) {
        break missingId;
      }

      id = R.id.activation_days_remaining;
      TextView activationDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (activationDaysRemaining == null) {
        break missingId;
      }

      id = R.id.activation_bottom_divider;
      View activationBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (activationBottomDivider == null) {
        break missingId;
      }

      // rootView is passed on without a cast, matching the View-typed field.
      return new HorizontalActivationBinding(rootView, activationLogo, activationTitle, activationDescription, activationTextItems, activationLocked, activationBoostToggle, activationPoints, activationExpiration, activationDaysRemaining, activationBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
