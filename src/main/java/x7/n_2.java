package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for bottom_sheet_modal (BottomSheetModalFragment).
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class n_2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View e;

  @NonNull
  public final FrameLayout d;

  private n_2(@NonNull LinearLayout rootView, @NonNull View e, @NonNull FrameLayout d) {
    this.rootView = rootView;
    this.e = e;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout b() {
    return rootView;
  }

  @NonNull
  public static n_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static n_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static n_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_drag_indicator;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_content;
      FrameLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new n_2((LinearLayout) rootView, e, d);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
