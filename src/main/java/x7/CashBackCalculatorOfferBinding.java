/*
 * Binds the cash_back_calculator_offer layout, a LinearLayout root holding a title text and a
 * checked image, to typed fields. inflate creates the layout and passes its root to bind, which
 * requires both children and throws naming the first one absent.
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
 * Binding for cash_back_calculator_offer (CashBackCalculatorOfferViewHolder).
 */
public final class CashBackCalculatorOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView checkedImage;

  private CashBackCalculatorOfferBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView checkedImage) {
    this.rootView = rootView;
    this.title = title;
    this.checkedImage = checkedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackCalculatorOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBackCalculatorOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while still
    // returning the root itself. Attaching is done afterwards by hand, only when asked.
    View root = inflater.inflate(R.layout.cash_back_calculator_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackCalculatorOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is searched first, so when both ids are missing the error names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkedImage;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root must be a LinearLayout or this
      // cast throws.
      return new CashBackCalculatorOfferBinding((LinearLayout) rootView, title, checkedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
