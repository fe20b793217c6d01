/*
 * Binds program_education_item, a LinearLayout row with an icon, a title and a description. The
 * inflate methods create the row detached, add it to a parent when asked, and pass it to bind.
 * bind finds the three children in order and throws on the first one missing.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for program_education_item (EducationAlertListContentAdapter).
 */
public final class ProgramEducationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView programEducationIcon;

  @NonNull
  public final TextView programEducationTitle;

  @NonNull
  public final TextView programEducationDescription;

  /**
   * Private; bind calls it only once all three views have been found.
   */
  private ProgramEducationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView programEducationIcon, @NonNull TextView programEducationTitle,
      @NonNull TextView programEducationDescription) {
    this.rootView = rootView;
    this.programEducationIcon = programEducationIcon;
    this.programEducationTitle = programEducationTitle;
    this.programEducationDescription = programEducationDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramEducationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramEducationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. Attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.program_education_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramEducationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failed ID there. E.g. a missing
    // description breaks with id equal to R.id.programEducationDescription, after icon and title
    // were found.
    missingId: {
      id = R.id.programEducationIcon;
      ImageView programEducationIcon = ViewBindings.findChildViewById(rootView, id);
      if (programEducationIcon == null) {
        break missingId;
      }

      id = R.id.programEducationTitle;
      TextView programEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (programEducationTitle == null) {
        break missingId;
      }

      id = R.id.programEducationDescription;
      TextView programEducationDescription = ViewBindings.findChildViewById(rootView, id);
      if (programEducationDescription == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ProgramEducationItemBinding((LinearLayout) rootView, programEducationIcon,
          programEducationTitle, programEducationDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
