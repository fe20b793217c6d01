/*
 * Binds the welcome offer modal content: title and description texts, a countdown, a looping pager
 * of offers, a button container with its own text view, and a progress bar, all under a
 * ConstraintLayout root. inflate creates the layout unattached, optionally adds it to a parent,
 * and passes the root to bind. bind finds the seven looked-up children in a fixed order and throws
 * a NullPointerException naming the first resource it cannot find. The layout field is not looked
 * up at all; it is set to the root itself.
 */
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
 */
public final class WelcomeOfferModalContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both fields. There is
   * no separate child with this role to look up.
   */
  @NonNull
  public final ConstraintLayout welcomeOfferModalLayout;

  @NonNull
  public final TextView welcomeOfferModalTitle;

  @NonNull
  public final TextView welcomeOfferModalDescription;

  @NonNull
  public final com.solsaren.poweredby.ui.common.textviews.CountDownView welcomeOfferModalCountdown;

  @NonNull
  public final com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager welcomeOfferModalOffers;

  /**
   * The button container and its label are separate views. Text goes to
   * welcomeOfferModalButtonText, while this field is the container around it.
   */
  @NonNull
  public final FrameLayout welcomeOfferModalButton;

  @NonNull
  public final TextView welcomeOfferModalButtonText;

  @NonNull
  public final ProgressBar welcomeOfferModalLoading;

  private WelcomeOfferModalContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout welcomeOfferModalLayout, @NonNull TextView welcomeOfferModalTitle,
      @NonNull TextView welcomeOfferModalDescription, @NonNull com.solsaren.poweredby.ui.common.textviews.CountDownView welcomeOfferModalCountdown, @NonNull com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager welcomeOfferModalOffers,
      @NonNull FrameLayout welcomeOfferModalButton, @NonNull TextView welcomeOfferModalButtonText, @NonNull ProgressBar welcomeOfferModalLoading) {
    this.rootView = rootView;
    this.welcomeOfferModalLayout = welcomeOfferModalLayout;
    this.welcomeOfferModalTitle = welcomeOfferModalTitle;
    this.welcomeOfferModalDescription = welcomeOfferModalDescription;
    this.welcomeOfferModalCountdown = welcomeOfferModalCountdown;
    this.welcomeOfferModalOffers = welcomeOfferModalOffers;
    this.welcomeOfferModalButton = welcomeOfferModalButton;
    this.welcomeOfferModalButtonText = welcomeOfferModalButtonText;
    this.welcomeOfferModalLoading = welcomeOfferModalLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeOfferModalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeOfferModalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned view as the ConstraintLayout
    // root that bind casts. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.welcome_offer_modal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeOfferModalContentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stops at the first null lookup. Because the lookups run in this order, a
    // layout lacking both the countdown and the offers pager reports only the countdown.
    missingId: {
      id = R.id.welcome_offer_modal_title;
      TextView welcomeOfferModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferModalTitle == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_description;
      TextView welcomeOfferModalDescription = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferModalDescription == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_countdown;
      com.solsaren.poweredby.ui.common.textviews.CountDownView welcomeOfferModalCountdown = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferModalCountdown == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_offers;
      // The pager type comes from the declared variable type, while the generic lookup returns
      // whatever view holds this id. A view of another type under this id therefore throws
      // ClassCastException, not the missing-view exception.
      com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager welcomeOfferModalOffers = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferModalOffers == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_button;
      FrameLayout welcomeOfferModalButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferModalButton == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_button_text;
      TextView welcomeOfferModalButtonText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferModalButtonText == null) {
        break missingId;
      }

      id = R.id.welcome_offer_modal_loading;
      ProgressBar welcomeOfferModalLoading = ViewBindings.findChildViewById(rootView, id);
      if (welcomeOfferModalLoading == null) {
        break missingId;
      }

      // Both casts fail with ClassCastException if the layout's root is not a ConstraintLayout.
      return new WelcomeOfferModalContentBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, welcomeOfferModalTitle, welcomeOfferModalDescription, welcomeOfferModalCountdown, welcomeOfferModalOffers, welcomeOfferModalButton, welcomeOfferModalButtonText,
          welcomeOfferModalLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
