package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for welcome_offer_modal_content (WelcomeOfferModalFragment).
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class t3_2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout e;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView d;

  @NonNull
  public final com.solsaren.poweredby.ui.common.textviews.CountDownView c;

  @NonNull
  public final com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager f;

  @NonNull
  public final FrameLayout h;

  @NonNull
  public final TextView j;

  @NonNull
  public final ProgressBar i;

  private t3_2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout e, @NonNull TextView k,
      @NonNull TextView d, @NonNull com.solsaren.poweredby.ui.common.textviews.CountDownView c, @NonNull com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager f,
      @NonNull FrameLayout h, @NonNull TextView j, @NonNull ProgressBar i) {
    this.rootView = rootView;
    this.e = e;
    this.k = k;
    this.d = d;
    this.c = c;
    this.f = f;
    this.h = h;
    this.j = j;
    this.i = i;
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
  public static t3_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static t3_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_offer_modal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static t3_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcome_offer_modal_title;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_description;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_countdown;
      com.solsaren.poweredby.ui.common.textviews.CountDownView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_offers;
      com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_button;
      FrameLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_button_text;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_loading;
      ProgressBar i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      return new t3_2((ConstraintLayout) rootView, (ConstraintLayout) rootView, k, d, c, f, h, j,
          i);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
