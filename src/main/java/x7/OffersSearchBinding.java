package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for offers_search (OffersSearchEnterTransition, OffersSearchReturnTransition).
 */
public final class OffersSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView safeCancelButton;

  @NonNull
  public final EditText safeSearchTermField;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View safeLocationField;

  @NonNull
  public final View locationAnchor;

  private OffersSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView safeCancelButton, @NonNull EditText safeSearchTermField,
      @NonNull EditText searchInput, @NonNull View safeLocationField,
      @NonNull View locationAnchor) {
    this.rootView = rootView;
    this.safeCancelButton = safeCancelButton;
    this.safeSearchTermField = safeSearchTermField;
    this.searchInput = searchInput;
    this.safeLocationField = safeLocationField;
    this.locationAnchor = locationAnchor;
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
    View root = inflater.inflate(R.layout.offers_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.safeCancelButton;
      TextView safeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (safeCancelButton == null) {
        break missingId;
      }

      id = R.id.safeSearchTermField;
      EditText safeSearchTermField = ViewBindings.findChildViewById(rootView, id);
      if (safeSearchTermField == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.safeLocationField;
      View safeLocationField = ViewBindings.findChildViewById(rootView, id);
      if (safeLocationField == null) {
        break missingId;
      }

      id = R.id.locationAnchor;
      View locationAnchor = ViewBindings.findChildViewById(rootView, id);
      if (locationAnchor == null) {
        break missingId;
      }

      return new OffersSearchBinding((ConstraintLayout) rootView, safeCancelButton,
          safeSearchTermField, searchInput, safeLocationField, locationAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
