/*
 * Binds the inline_offer layout, a ConstraintLayout holding descriptor, title, description and
 * moreInfo texts, an IconActionButtonView, a Guideline and a separator. inflate creates the tree,
 * optionally attaches it, and then calls bind. bind resolves the seven children in declaration
 * order and throws with the name of the first missing ID. The root is exposed both through getRoot
 * and as rootContainer, and both refer to the same object.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solsaren.poweredby.ui.common.IconActionButtonView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for inline_offer (InlineOfferViewHolder).
 */
public final class InlineOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the root for both; no
   * lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView descriptor;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView moreInfo;

  /**
   * A custom view class. bind casts the found view to it, so the layout must use that class for
   * this ID.
   */
  @NonNull
  public final IconActionButtonView iconActionButton;

  /**
   * A missing guideline makes bind throw just as a missing text view does.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final View separator;

  private InlineOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView descriptor,
      @NonNull TextView title, @NonNull TextView description, @NonNull TextView moreInfo,
      @NonNull IconActionButtonView iconActionButton, @NonNull Guideline middleGuideline,
      @NonNull View separator) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.descriptor = descriptor;
    this.title = title;
    this.description = description;
    this.moreInfo = moreInfo;
    this.iconActionButton = iconActionButton;
    this.middleGuideline = middleGuideline;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_* attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the ConstraintLayout itself. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.inline_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run descriptor, title, description, moreInfo, iconActionButton, middleGuideline,
      // separator. id is updated before each one, so a break reports the lookup that failed.
      id = R.id.descriptor;
      TextView descriptor = ViewBindings.findChildViewById(rootView, id);
      if (descriptor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.moreInfo;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.iconActionButton;
      // The assignment casts to IconActionButtonView, so a different view class with this ID
      // throws ClassCastException instead of the missing-view error.
      IconActionButtonView iconActionButton = ViewBindings.findChildViewById(rootView, id);
      if (iconActionButton == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView is cast twice, once for rootView and once for rootContainer. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new InlineOfferBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          descriptor, title, description, moreInfo, iconActionButton, middleGuideline, separator);
    }
    // Reachable only through a break. The message is "Missing required view with ID: " followed by
    // the package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
