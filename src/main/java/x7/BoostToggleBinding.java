/*
 * Binds the boost_toggle layout, which is inflated straight into a parent supplied by the caller;
 * that parent then serves as the binding's root. The layout contributes a background, a ripple
 * image, a segmented controller with left and right tabs, cashback and label texts, and an
 * expiration view. inflate adds these into the parent and calls bind on it. bind fetches all nine
 * by ID in a fixed order and throws, naming the resource, as soon as one is missing.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.boost.BoostExpiration;
import com.solsaren.poweredby.ui.common.DoshSegmentedController;

/**
 * Binding for boost_toggle (BoostToggle).
 */
public final class BoostToggleBinding implements ViewBinding {
  /**
   * Set to the view given to bind; when the binding is created through inflate this is the
   * caller's parent, so getRoot returns that parent rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View boostToggleBackground;

  @NonNull
  public final ImageView rippleBackground;

  /**
   * Named boostToggle but filled from the segmented_controller ID; if that ID changes in the
   * layout, the lookup in bind must change, not this field name.
   */
  @NonNull
  public final DoshSegmentedController boostToggle;

  @NonNull
  public final TextView leftTab;

  @NonNull
  public final TextView rightTab;

  @NonNull
  public final TextView cashbackValue;

  @NonNull
  public final TextView finalCashbackLabel;

  @NonNull
  public final TextView tapToBoostLabel;

  @NonNull
  public final BoostExpiration boostExpiration;

  private BoostToggleBinding(@NonNull View rootView, @NonNull View boostToggleBackground,
      @NonNull ImageView rippleBackground, @NonNull DoshSegmentedController boostToggle,
      @NonNull TextView leftTab, @NonNull TextView rightTab, @NonNull TextView cashbackValue,
      @NonNull TextView finalCashbackLabel, @NonNull TextView tapToBoostLabel,
      @NonNull BoostExpiration boostExpiration) {
    this.rootView = rootView;
    this.boostToggleBackground = boostToggleBackground;
    this.rippleBackground = rippleBackground;
    this.boostToggle = boostToggle;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.cashbackValue = cashbackValue;
    this.finalCashbackLabel = finalCashbackLabel;
    this.tapToBoostLabel = tapToBoostLabel;
    this.boostExpiration = boostExpiration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Without a parent the layout would have nowhere to go, so null is rejected before inflating.
   * The two-argument inflate attaches the layout to parent, and bind searches the parent
   * afterwards.
   */
  @NonNull
  public static BoostToggleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.boost_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static BoostToggleBinding bind(@NonNull View rootView) {
    // Lookup order decides which ID appears in the message when several are absent. For example,
    // if both leftTab and boost_expiration are missing, the search stops at leftTab and reports
    // it.
    int id;
    missingId: {
      id = R.id.boostToggleBackground;
      View boostToggleBackground = ViewBindings.findChildViewById(rootView, id);
      if (boostToggleBackground == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      ImageView rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.segmented_controller;
      DoshSegmentedController boostToggle = ViewBindings.findChildViewById(rootView, id);
      if (boostToggle == null) {
        break missingId;
      }

      id = R.id.leftTab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.rightTab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.cashback_value;
      TextView cashbackValue = ViewBindings.findChildViewById(rootView, id);
      if (cashbackValue == null) {
        break missingId;
      }

      id = R.id.final_cashback_label;
      TextView finalCashbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (finalCashbackLabel == null) {
        break missingId;
      }

      id = R.id.tap_to_boost_label;
      TextView tapToBoostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tapToBoostLabel == null) {
        break missingId;
      }

      id = R.id.boost_expiration;
      BoostExpiration boostExpiration = ViewBindings.findChildViewById(rootView, id);
      if (boostExpiration == null) {
        break missingId;
      }

      // Every argument here is non-null, because any null lookup result leaves the block before
      // this line.
      return new BoostToggleBinding(rootView, boostToggleBackground, rippleBackground, boostToggle,
          leftTab, rightTab, cashbackValue, finalCashbackLabel, tapToBoostLabel, boostExpiration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
