/*
 * Holds typed references to the views of the offer_restrictions_modal layout, so callers don't
 * repeat ID lookups. Both inflate overloads build the view tree and pass it to bind, and bind is
 * the only code that calls the private constructor. bind looks up four required children in a
 * fixed order. It either returns a binding whose fields are all non-null or throws, naming the
 * first missing ID. getRoot returns the LinearLayout root, which callers attach or display.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for offer_restrictions_modal (OfferRestrictionsModalFragment).
 */
public final class OfferRestrictionsBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts the view it receives to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView restrictionsHtml;

  @NonNull
  public final com.solsaren.poweredby.ui.common.IconActionButtonView iconActionButtonView;

  private OfferRestrictionsBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView offerTitle, @NonNull TextView restrictionsHtml,
      @NonNull com.solsaren.poweredby.ui.common.IconActionButtonView iconActionButtonView) {
    this.rootView = rootView;
    this.title = title;
    this.offerTitle = offerTitle;
    this.restrictionsHtml = restrictionsHtml;
    this.iconActionButtonView = iconActionButtonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to. The parent is still
    // passed so the root gets layout params from it, and the addView below does the attaching.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.offer_restrictions_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferRestrictionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding exactly the view
    // that was not found. For example, if title exists but offerTitle does not, id is
    // R.id.offerTitle when control reaches the throw.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.restrictionsHtml;
      TextView restrictionsHtml = ViewBindings.findChildViewById(rootView, id);
      if (restrictionsHtml == null) {
        break missingId;
      }

      id = R.id.iconActionButtonView;
      com.solsaren.poweredby.ui.common.IconActionButtonView iconActionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (iconActionButtonView == null) {
        break missingId;
      }

      return new OfferRestrictionsBinding((LinearLayout) rootView, title, offerTitle,
          restrictionsHtml, iconActionButtonView);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
