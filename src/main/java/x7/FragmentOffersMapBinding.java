/*
 * Gives typed access to the nine child views of the fragment_offers_map layout, under a
 * ConstraintLayout root. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent;
 * otherwise it returns a binding whose public fields are final. Callers keep the binding and reach
 * views through its fields instead of looking them up again.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.common.NavigationBarLayout;
import com.solsaren.poweredby.ui.offers.map.MapOverlayView;

/**
 * Binding for fragment_offers_map (OffersMapFragment).
 */
public final class FragmentOffersMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower ConstraintLayout type
   * instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationBarLayout toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView floatingButton;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView noResultsText;

  @NonNull
  public final LinearLayout locationEnableOverlay;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final MapOverlayView overlay;

  private FragmentOffersMapBinding(@NonNull ConstraintLayout rootView, @NonNull NavigationBarLayout toolbar,
      @NonNull TextView titleText, @NonNull TextView searchButton, @NonNull TextView floatingButton,
      @NonNull LinearLayout bottomView, @NonNull TextView noResultsText,
      @NonNull LinearLayout locationEnableOverlay, @NonNull TextView actionButton,
      @NonNull MapOverlayView overlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.searchButton = searchButton;
    this.floatingButton = floatingButton;
    this.bottomView = bottomView;
    this.noResultsText = noResultsText;
    this.locationEnableOverlay = locationEnableOverlay;
    this.actionButton = actionButton;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to produce LayoutParams,
    // and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which is what bind
    // needs. Attaching is done below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_offers_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below overwrites id before searching, and a null result breaks out of the block,
    // leaving id at the missing view so the code after the block can report it. For example, if
    // searchButton is absent, toolbar and titleText are found, the break happens at the fourth
    // step, and the message names the searchButton resource.
    missingId: {
      // The field is called toolbar but the layout id is offers_map_toolbar, so renaming either
      // side needs the other kept in step.
      id = R.id.offers_map_toolbar;
      NavigationBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      TextView floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.noResultsText;
      TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
      if (noResultsText == null) {
        break missingId;
      }

      id = R.id.locationEnableOverlay;
      LinearLayout locationEnableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (locationEnableOverlay == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      MapOverlayView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. A view of any other class
      // passed to bind fails here with ClassCastException, even after all lookups succeed.
      return new FragmentOffersMapBinding((ConstraintLayout) rootView, toolbar, titleText,
          searchButton, floatingButton, bottomView, noResultsText, locationEnableOverlay,
          actionButton, overlay);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
