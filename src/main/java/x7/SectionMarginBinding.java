/*
 * Wraps the root view of the section_margin layout so a holder can reach it through the
 * ViewBinding interface. The layout exposes no child views, so the binding carries only its root.
 * Either inflate overload builds the view tree and passes it to bind, which wraps it.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solsaren.poweredby.R;

/**
 * Binding for section_margin (SectionMarginViewHolder).
 */
public final class SectionMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SectionMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_margin, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // Inflation itself never attaches, so the view is added once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionMarginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SectionMarginBinding(rootView);
  }
}
