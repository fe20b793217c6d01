/*
 * Holds typed references into the segment_bar layout: a FrameLayout root and the TabLayout found
 * inside it by ID. Each inflate overload inflates the layout without attaching it, optionally adds
 * it to a parent, then hands the root to bind. bind looks up the tab layout and builds the
 * binding, or throws if the tab layout is absent.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.solsaren.poweredby.R;

/**
 * Binding for segment_bar (SegmentBarViewHolder).
 */
public final class SegmentBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout segmentTabLayout;

  private SegmentBarBinding(@NonNull FrameLayout rootView, @NonNull TabLayout segmentTabLayout) {
    this.rootView = rootView;
    this.segmentTabLayout = segmentTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.segment_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below, with id still
    // holding the resource ID that was not found.
    missingId: {
      id = R.id.segmentTabLayout;
      TabLayout segmentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, so bind only accepts
      // roots of this layout's type.
      return new SegmentBarBinding((FrameLayout) rootView, segmentTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
