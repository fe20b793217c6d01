/*
 * Binds the boost_education_content layout, a LinearLayout root with header, title, body and
 * button text views. The inflate overloads create the root unattached, optionally add it to the
 * parent, and pass it to bind. bind finds the four views in order and fails with a
 * NullPointerException naming the first missing ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for boost_education_content (BoostEducationFragment).
 */
public final class BoostEducationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boostEducationHeader;

  @NonNull
  public final TextView boostEducationTitle;

  @NonNull
  public final TextView boostEducationBody;

  /**
   * Looked up as a TextView, so the view at boost_education_button may be any TextView subclass.
   */
  @NonNull
  public final TextView boostEducationButton;

  private BoostEducationContentBinding(@NonNull LinearLayout rootView, @NonNull TextView boostEducationHeader, @NonNull TextView boostEducationTitle,
      @NonNull TextView boostEducationBody, @NonNull TextView boostEducationButton) {
    this.rootView = rootView;
    this.boostEducationHeader = boostEducationHeader;
    this.boostEducationTitle = boostEducationTitle;
    this.boostEducationBody = boostEducationBody;
    this.boostEducationButton = boostEducationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostEducationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostEducationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.boost_education_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be applied to a view inflated elsewhere, as long as it is this layout's LinearLayout
   * root and contains all four IDs.
   */
  @NonNull
  public static BoostEducationContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boost_education_header;
      TextView boostEducationHeader = ViewBindings.findChildViewById(rootView, id);
      if (boostEducationHeader == null) {
        break missingId;
      }

      id = R.id.boost_education_title;
      TextView boostEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (boostEducationTitle == null) {
        break missingId;
      }

      id = R.id.boost_education_body;
      TextView boostEducationBody = ViewBindings.findChildViewById(rootView, id);
      if (boostEducationBody == null) {
        break missingId;
      }

      id = R.id.boost_education_button;
      TextView boostEducationButton = ViewBindings.findChildViewById(rootView, id);
      if (boostEducationButton == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires bind's caller to pass the layout's own root; a
      // view of another type throws ClassCastException even if it contains all four children.
      return new BoostEducationContentBinding((LinearLayout) rootView, boostEducationHeader, boostEducationTitle, boostEducationBody, boostEducationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
