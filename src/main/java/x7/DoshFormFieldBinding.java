/*
 * Binds dosh_form_field, a FrameLayout root holding a DoshTextInputLayout and a TextInputEditText,
 * to typed fields. bind requires both children, checking inputLayout before editText, and throws
 * naming the first one it cannot find. inflate creates the layout and delegates to bind.
 */
package x7;

import com.solsaren.poweredby.ui.common.forms.DoshTextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solsaren.poweredby.R;

/**
 * Binding for dosh_form_field (DoshFormField).
 */
public final class DoshFormFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up separately from editText. bind checks only that both ids exist below the root, not
   * that editText sits inside this layout.
   */
  @NonNull
  public final DoshTextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText editText;

  private DoshFormFieldBinding(@NonNull FrameLayout rootView, @NonNull DoshTextInputLayout inputLayout,
      @NonNull TextInputEditText editText) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoshFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoshFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the FrameLayout root is what bind receives, then added to parent only
    // if requested.
    View root = inflater.inflate(R.layout.dosh_form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoshFormFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputLayout;
      DoshTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Both lookups succeeded. A root that is not a FrameLayout makes this cast throw.
      return new DoshFormFieldBinding((FrameLayout) rootView, inputLayout, editText);
    }
    // A missing inputLayout is reported even if editText is also absent, since the search stops at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
