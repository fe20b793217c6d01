/*
 * Exposes the image_card layout's image, border view, border text and title as typed fields over
 * its FrameLayout root. inflate builds the view tree, optionally adds it to a parent, and
 * delegates to bind. bind resolves each child by ID and stops at the first one not found. All
 * fields are final, so callers can read the views with no further lookups.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for image_card (ImageCardViewHolder).
 */
public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Declared as a plain View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final TextView borderText;

  @NonNull
  public final AppCompatTextView title;

  private ImageCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull View borderView, @NonNull TextView borderText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.borderView = borderView;
    this.borderText = borderText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens in
    // the next step, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The result is cast to ImageView at this assignment, so a view of the wrong class with this
      // ID throws ClassCastException rather than yielding null.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.borderView;
      // Assigning to View involves no narrowing cast, so this lookup can fail only by returning
      // null.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.borderText;
      TextView borderText = ViewBindings.findChildViewById(rootView, id);
      if (borderText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException for any other root class.
      return new ImageCardBinding((FrameLayout) rootView, image, borderView, borderText, title);
    }
    // Example: a layout lacking borderText breaks out after the third lookup, and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
