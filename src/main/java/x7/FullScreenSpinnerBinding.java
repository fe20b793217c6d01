/*
 * Wraps the full_screen_spinner layout, a FrameLayout root holding one SpinnerView, in a typed
 * binding. inflate creates the layout and defers to bind, which requires the spinner child to
 * exist.
 */
package x7;

import com.solsaren.poweredby.ui.common.dialogs.SpinnerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for full_screen_spinner (FullScreenSpinnerDialog).
 */
public final class FullScreenSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinnerView spinner;

  private FullScreenSpinnerBinding(@NonNull FrameLayout rootView, @NonNull SpinnerView spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation and only if attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.full_screen_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // A missing spinner breaks out of the block with id still set, and the exception below names
    // that resource. A present spinner returns before reaching it.
    missingId: {
      id = R.id.spinner;
      SpinnerView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FullScreenSpinnerBinding((FrameLayout) rootView, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
