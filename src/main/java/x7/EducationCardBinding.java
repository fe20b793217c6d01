/*
 * Binds education_card, a LinearLayout root with a close image, a title, a copy text and an info
 * Button, to typed fields. inflate creates the layout and hands the root to bind. bind requires
 * all four children, looks them up in order and throws naming the first one missing.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for education_card (EducationCardViewHolder).
 */
public final class EducationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView copy;

  /**
   * Typed as android.widget.Button. A view of another class under this id makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final Button infoBtn;

  private EducationCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView title, @NonNull TextView copy, @NonNull Button infoBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.title = title;
    this.copy = copy;
    this.infoBtn = infoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root reaches bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.education_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so a layout missing both closeBtn and infoBtn reports closeBtn.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a LinearLayout or this cast throws.
      return new EducationCardBinding((LinearLayout) rootView, closeBtn, title, copy, infoBtn);
    }
    // The id of the failed lookup is resolved to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
