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
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class w_2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout b;

  @NonNull
  public final TextView e;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final View c;

  private w_2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout b, @NonNull TextView e,
      @NonNull RecyclerView d, @NonNull View c) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.d = d;
    this.c = c;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static w_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static w_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_back_calculator_offers_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static w_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calculator_offers_title;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.calculator_offers_list;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.calculator_offers_footer;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new w_2((ConstraintLayout) rootView, (ConstraintLayout) rootView, e, d, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
