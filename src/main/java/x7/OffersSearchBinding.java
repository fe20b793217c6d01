/*
 * Resolves the offers_search layout into eleven typed child views plus its ConstraintLayout root.
 * Inflation and binding run one way: inflate builds the tree and hands it to bind, and bind is the
 * sole caller of the private constructor. bind fetches the children in a fixed order and stops at
 * the first absent one, throwing with that view's resource name. A returned binding therefore
 * never has a null field.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for offers_search (SearchCriteriaFeedFragment, OffersSearchEnterTransition,
 * OffersSearchReturnTransition).
 */
public final class OffersSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID; bind only checks that
   * it exists.
   */
  @NonNull
  public final View offersSearchTop;

  @NonNull
  public final com.solsaren.poweredby.ui.common.NavigationBarLayout offersSearchNavBar;

  @NonNull
  public final TextView safeCancelButton;

  @NonNull
  public final TextView offersSearchSubmit;

  @NonNull
  public final FrameLayout locationAnchor;

  @NonNull
  public final EditText safeSearchTermField;

  @NonNull
  public final ImageView offersSearchTermClear;

  @NonNull
  public final FrameLayout safeLocationField;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView offersSearchLocationClear;

  @NonNull
  public final RecyclerView offersSearchLocations;

  /**
   * Parameters are positional, and several share a type: two TextViews, two FrameLayouts, two
   * EditTexts and two ImageViews. The argument order in bind must match this list, or views land
   * in the wrong fields without any compile error.
   */
  private OffersSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View offersSearchTop,
      @NonNull com.solsaren.poweredby.ui.common.NavigationBarLayout offersSearchNavBar,
      @NonNull TextView safeCancelButton, @NonNull TextView offersSearchSubmit,
      @NonNull FrameLayout locationAnchor, @NonNull EditText safeSearchTermField,
      @NonNull ImageView offersSearchTermClear, @NonNull FrameLayout safeLocationField,
      @NonNull EditText searchInput, @NonNull ImageView offersSearchLocationClear,
      @NonNull RecyclerView offersSearchLocations) {
    this.rootView = rootView;
    this.offersSearchTop = offersSearchTop;
    this.offersSearchNavBar = offersSearchNavBar;
    this.safeCancelButton = safeCancelButton;
    this.offersSearchSubmit = offersSearchSubmit;
    this.locationAnchor = locationAnchor;
    this.safeSearchTermField = safeSearchTermField;
    this.offersSearchTermClear = offersSearchTermClear;
    this.safeLocationField = safeLocationField;
    this.searchInput = searchInput;
    this.offersSearchLocationClear = offersSearchLocationClear;
    this.offersSearchLocations = offersSearchLocations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only supplies layout params here, and addView
    // below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.offers_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing. With both
    // safeCancelButton and searchInput absent, the break happens at safeCancelButton, the third
    // lookup, and searchInput is never checked.
    missingId: {
      id = R.id.offers_search_top;
      View offersSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (offersSearchTop == null) {
        break missingId;
      }

      id = R.id.offers_search_nav_bar;
      // The view found for this ID is assigned as a NavigationBarLayout, so a view of an unrelated
      // class under this ID throws ClassCastException instead of taking the missing-view path.
      com.solsaren.poweredby.ui.common.NavigationBarLayout offersSearchNavBar = ViewBindings.findChildViewById(rootView, id);
      if (offersSearchNavBar == null) {
        break missingId;
      }

      id = R.id.safeCancelButton;
      TextView safeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (safeCancelButton == null) {
        break missingId;
      }

      id = R.id.offers_search_submit;
      TextView offersSearchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (offersSearchSubmit == null) {
        break missingId;
      }

      id = R.id.locationAnchor;
      FrameLayout locationAnchor = ViewBindings.findChildViewById(rootView, id);
      if (locationAnchor == null) {
        break missingId;
      }

      id = R.id.safeSearchTermField;
      EditText safeSearchTermField = ViewBindings.findChildViewById(rootView, id);
      if (safeSearchTermField == null) {
        break missingId;
      }

      id = R.id.offers_search_term_clear;
      ImageView offersSearchTermClear = ViewBindings.findChildViewById(rootView, id);
      if (offersSearchTermClear == null) {
        break missingId;
      }

      id = R.id.safeLocationField;
      FrameLayout safeLocationField = ViewBindings.findChildViewById(rootView, id);
      if (safeLocationField == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.offers_search_location_clear;
      ImageView offersSearchLocationClear = ViewBindings.findChildViewById(rootView, id);
      if (offersSearchLocationClear == null) {
        break missingId;
      }

      id = R.id.offers_search_locations;
      RecyclerView offersSearchLocations = ViewBindings.findChildViewById(rootView, id);
      if (offersSearchLocations == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new OffersSearchBinding((ConstraintLayout) rootView, offersSearchTop,
          offersSearchNavBar, safeCancelButton, offersSearchSubmit, locationAnchor,
          safeSearchTermField, offersSearchTermClear, safeLocationField, searchInput,
          offersSearchLocationClear, offersSearchLocations);
    }
    // id still holds the ID of the failed lookup, because every step assigned it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
