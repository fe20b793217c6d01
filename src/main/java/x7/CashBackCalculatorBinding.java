/*
 * Connects the views of the feed_cash_back_calculator layout to typed fields, so callers do not
 * repeat id lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up eight required children by id in a fixed order, then either returns a fully populated
 * binding or throws on the first child it cannot find. The object only holds view references, and
 * each one is set once in the private constructor.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.forms.DoshFormField;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_cash_back_calculator (CashBackCalculatorViewHolder).
 */
public final class CashBackCalculatorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout after all lookups succeed, so a root of another type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoshFormField offer;

  @NonNull
  public final View offerOverlay;

  @NonNull
  public final TextView spend;

  @NonNull
  public final TextView cashBack;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView disclaimer;

  private CashBackCalculatorBinding(@NonNull LinearLayout rootView, @NonNull DoshFormField offer,
      @NonNull View offerOverlay, @NonNull TextView spend, @NonNull TextView cashBack,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView min, @NonNull TextView max,
      @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.offer = offer;
    this.offerOverlay = offerOverlay;
    this.spend = spend;
    this.cashBack = cashBack;
    this.seekBar = seekBar;
    this.min = min;
    this.max = max;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBackCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-based layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBackCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent. It also returns the layout root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.feed_cash_back_calculator, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBackCalculatorBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that was
    // missing.
    int id;
    // Each lookup that returns null leaves this block early, and the return inside it runs only
    // when all eight views are found. If offer exists but offerOverlay does not, id ends as
    // R.id.offerOverlay and the later six views are never searched.
    missingId: {
      id = R.id.offer;
      DoshFormField offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offerOverlay;
      View offerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (offerOverlay == null) {
        break missingId;
      }

      id = R.id.spend;
      TextView spend = ViewBindings.findChildViewById(rootView, id);
      if (spend == null) {
        break missingId;
      }

      id = R.id.cashBack;
      TextView cashBack = ViewBindings.findChildViewById(rootView, id);
      if (cashBack == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      return new CashBackCalculatorBinding((LinearLayout) rootView, offer, offerOverlay, spend,
          cashBack, seekBar, min, max, disclaimer);
    }
    // getResourceName turns the numeric id into its package:type/entry form. The exception text is
    // then "Missing required view with ID: " followed by that name, for example ending in
    // id/offerOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
