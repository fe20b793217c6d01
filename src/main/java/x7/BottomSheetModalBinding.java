/*
 * Binds the bottom_sheet_modal layout, a LinearLayout root with a drag indicator view and a
 * FrameLayout for content. The inflate overloads create it without attaching, optionally add it to
 * a parent, and pass it to bind. bind finds the two children in order and reports the first
 * missing one by resource name.
 */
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
 */
public final class BottomSheetModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSheetDragIndicator;

  /**
   * A view of a class other than FrameLayout at bottom_sheet_content makes the typed assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout bottomSheetContent;

  private BottomSheetModalBinding(@NonNull LinearLayout rootView, @NonNull View bottomSheetDragIndicator, @NonNull FrameLayout bottomSheetContent) {
    this.rootView = rootView;
    this.bottomSheetDragIndicator = bottomSheetDragIndicator;
    this.bottomSheetContent = bottomSheetContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the root; the addView below does that
    // instead, only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_drag_indicator;
      View bottomSheetDragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDragIndicator == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_content;
      FrameLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new BottomSheetModalBinding((LinearLayout) rootView, bottomSheetDragIndicator, bottomSheetContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
