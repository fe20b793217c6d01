/*
 * Holds typed references to the views of the item_filter_bar layout. inflate builds the layout
 * from a LayoutInflater and hands its root to bind. bind resolves the flex container and the
 * button by id and wraps them, with the FrameLayout root, in a binding whose fields never change.
 * bind can also be called on its own for a view that is already inflated.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.solsaren.poweredby.R;

/**
 * Binding for item_filter_bar (FilterBarViewHolder).
 */
public final class FilterBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TextView filterBarButton;

  private FilterBarBinding(@NonNull FrameLayout rootView, @NonNull FlexboxLayout flexboxLayout,
      @NonNull TextView filterBarButton) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.filterBarButton = filterBarButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params. The
    // root is added afterwards only when asked, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view and
    // the exception message reports it.
    missingId: {
      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.filterBarButton;
      TextView filterBarButton = ViewBindings.findChildViewById(rootView, id);
      if (filterBarButton == null) {
        break missingId;
      }

      return new FilterBarBinding((FrameLayout) rootView, flexboxLayout, filterBarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
