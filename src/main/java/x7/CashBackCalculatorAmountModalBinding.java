/*
 * Binds the cash_back_calculator_amount_content layout: a ConstraintLayout root holding a TextView
 * caption, an EditText amountEdittext and an IconActionButtonView. The inflate methods create the
 * tree and pass it to bind, which resolves the three children in order. A complete set produces
 * the binding, and the first absent id produces a NullPointerException with its resource name.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for cash_back_calculator_amount_content (CashBackCalculatorAmountModalFragment).
 */
public final class CashBackCalculatorAmountModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashBackAmountCaption;

  @NonNull
  public final EditText amountEdittext;

  /**
   * Written with its fully qualified class name; the view with id cash_back_amount_done must be
   * this class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.solsaren.poweredby.ui.common.IconActionButtonView cashBackAmountDone;

  private CashBackCalculatorAmountModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashBackAmountCaption, @NonNull EditText amountEdittext, @NonNull com.solsaren.poweredby.ui.common.IconActionButtonView cashBackAmountDone) {
    this.rootView = rootView;
    this.cashBackAmountCaption = cashBackAmountCaption;
    this.amountEdittext = amountEdittext;
    this.cashBackAmountDone = cashBackAmountDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackCalculatorAmountModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only contributes layout params; a true
   * attachToParent adds the view afterwards and then needs a non-null parent.
   */
  @NonNull
  public static CashBackCalculatorAmountModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_back_calculator_amount_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackCalculatorAmountModalBinding bind(@NonNull View rootView) {
    int id;
    // Two of the three ids use underscores, so field names differ from resource names. If the
    // caption is found but amountEdittext is not, id holds R.id.amountEdittext and the done button
    // is never searched.
    missingId: {
      id = R.id.cash_back_amount_caption;
      TextView cashBackAmountCaption = ViewBindings.findChildViewById(rootView, id);
      if (cashBackAmountCaption == null) {
        break missingId;
      }

      id = R.id.amountEdittext;
      EditText amountEdittext = ViewBindings.findChildViewById(rootView, id);
      if (amountEdittext == null) {
        break missingId;
      }

      id = R.id.cash_back_amount_done;
      com.solsaren.poweredby.ui.common.IconActionButtonView cashBackAmountDone = ViewBindings.findChildViewById(rootView, id);
      if (cashBackAmountDone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root class throws
      // ClassCastException after all three lookups succeed.
      return new CashBackCalculatorAmountModalBinding((ConstraintLayout) rootView, cashBackAmountCaption,
          amountEdittext, cashBackAmountDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
