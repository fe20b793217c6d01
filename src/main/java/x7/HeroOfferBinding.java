/*
 * Gives typed access to the eleven child views of the hero_offer layout, under a LinearLayout
 * root. The views are an icon, title, description, tertiary title, base and total cash back texts,
 * a boost toggle, a date/time pill, a rules container, an action button and a message text.
 * inflate creates the layout and hands its root to bind, which resolves each view by id in order
 * and returns only once all are present. The binding keeps no other state, so it can be built
 * again from the same root at any time.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.boost.BoostToggle;

/**
 * Binding for hero_offer (HeroOfferViewHolder).
 */
public final class HeroOfferBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout, the class that bind casts the passed root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tertiaryTitle;

  @NonNull
  public final TextView cashBackBaseTotal;

  @NonNull
  public final TextView cashBackTotal;

  @NonNull
  public final BoostToggle boostToggle;

  @NonNull
  public final com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView formattedDateTimePillView;

  /**
   * Only the container is bound; views inside it are not looked up by bind.
   */
  @NonNull
  public final LinearLayout rulesContainer;

  @NonNull
  public final com.solsaren.poweredby.ui.common.IconActionButtonView iconActionButton;

  @NonNull
  public final TextView poweredByDoshMessage;

  private HeroOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleIcon,
      @NonNull TextView title, @NonNull TextView description, @NonNull TextView tertiaryTitle,
      @NonNull TextView cashBackBaseTotal, @NonNull TextView cashBackTotal,
      @NonNull BoostToggle boostToggle, @NonNull com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView formattedDateTimePillView,
      @NonNull LinearLayout rulesContainer, @NonNull com.solsaren.poweredby.ui.common.IconActionButtonView iconActionButton,
      @NonNull TextView poweredByDoshMessage) {
    this.rootView = rootView;
    this.titleIcon = titleIcon;
    this.title = title;
    this.description = description;
    this.tertiaryTitle = tertiaryTitle;
    this.cashBackBaseTotal = cashBackBaseTotal;
    this.cashBackTotal = cashBackTotal;
    this.boostToggle = boostToggle;
    this.formattedDateTimePillView = formattedDateTimePillView;
    this.rulesContainer = rulesContainer;
    this.iconActionButton = iconActionButton;
    this.poweredByDoshMessage = poweredByDoshMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the hero_offer root, not parent, so bind sees
    // the right view. Attaching is done afterwards only on request, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hero_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks the view up. On the first null, the block ends with a break
    // and the code after it reports id. With all eleven views present, the return inside the block
    // is reached and the throw is skipped.
    missingId: {
      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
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

      id = R.id.tertiaryTitle;
      TextView tertiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTitle == null) {
        break missingId;
      }

      id = R.id.cashBackBaseTotal;
      TextView cashBackBaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (cashBackBaseTotal == null) {
        break missingId;
      }

      id = R.id.cashBackTotal;
      TextView cashBackTotal = ViewBindings.findChildViewById(rootView, id);
      if (cashBackTotal == null) {
        break missingId;
      }

      id = R.id.boostToggle;
      BoostToggle boostToggle = ViewBindings.findChildViewById(rootView, id);
      if (boostToggle == null) {
        break missingId;
      }

      id = R.id.formattedDateTimePillView;
      // findChildViewById is generic, so the declared type here is what the found view is cast to.
      // A different view class under this id fails with ClassCastException.
      com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView formattedDateTimePillView = ViewBindings.findChildViewById(rootView, id);
      if (formattedDateTimePillView == null) {
        break missingId;
      }

      id = R.id.rulesContainer;
      LinearLayout rulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesContainer == null) {
        break missingId;
      }

      id = R.id.iconActionButton;
      com.solsaren.poweredby.ui.common.IconActionButtonView iconActionButton = ViewBindings.findChildViewById(rootView, id);
      if (iconActionButton == null) {
        break missingId;
      }

      id = R.id.poweredByDoshMessage;
      TextView poweredByDoshMessage = ViewBindings.findChildViewById(rootView, id);
      if (poweredByDoshMessage == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is handed a root of another
      // class, even when every child was found.
      return new HeroOfferBinding((LinearLayout) rootView, titleIcon, title, description,
          tertiaryTitle, cashBackBaseTotal, cashBackTotal, boostToggle, formattedDateTimePillView,
          rulesContainer, iconActionButton, poweredByDoshMessage);
    }
    // getResourceName gives the id's full resource name, which the message appends to its fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
