/*
 * Binds the cash_back_calculator_offers_content layout to typed fields for its title, list and
 * footer. inflate creates the layout and hands the root to bind, which looks up those three
 * children in order and throws on the first absent one. The ConstraintLayout root is exposed
 * twice: once through getRoot and once as calculatorOffersLayout.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for cash_back_calculator_offers_content (CashBackCalculatorOffersModalFragment).
 */
public final class CashBackCalculatorOffersContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field and getRoot return the
   * same object, and a change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout calculatorOffersLayout;

  @NonNull
  public final TextView calculatorOffersTitle;

  @NonNull
  public final RecyclerView calculatorOffersList;

  @NonNull
  public final View calculatorOffersFooter;

  private CashBackCalculatorOffersContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout calculatorOffersLayout, @NonNull TextView calculatorOffersTitle,
      @NonNull RecyclerView calculatorOffersList, @NonNull View calculatorOffersFooter) {
    this.rootView = rootView;
    this.calculatorOffersLayout = calculatorOffersLayout;
    this.calculatorOffersTitle = calculatorOffersTitle;
    this.calculatorOffersList = calculatorOffersList;
    this.calculatorOffersFooter = calculatorOffersFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackCalculatorOffersContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBackCalculatorOffersContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_back_calculator_offers_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackCalculatorOffersContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only three lookups happen. The value for calculatorOffersLayout comes from rootView in the
      // return below, not from a search.
      id = R.id.calculator_offers_title;
      TextView calculatorOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (calculatorOffersTitle == null) {
        break missingId;
      }

      id = R.id.calculator_offers_list;
      RecyclerView calculatorOffersList = ViewBindings.findChildViewById(rootView, id);
      if (calculatorOffersList == null) {
        break missingId;
      }

      id = R.id.calculator_offers_footer;
      View calculatorOffersFooter = ViewBindings.findChildViewById(rootView, id);
      if (calculatorOffersFooter == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for the private root and once for
      // calculatorOffersLayout. A root of any other type throws ClassCastException here, after all
      // three children were found.
      return new CashBackCalculatorOffersContentBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, calculatorOffersTitle, calculatorOffersList, calculatorOffersFooter);
    }
    // id still holds the failed lookup, so for a missing list the message names
    // calculator_offers_list rather than the title found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
