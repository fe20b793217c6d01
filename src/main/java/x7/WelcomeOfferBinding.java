/*
 * Binds the welcome offer card, which holds a countdown, a logos view with an overlay, an included
 * brand row, a sub-text and a button under a LinearLayout root. bind looks up the children in a
 * fixed order. For the included row, it hands the view it found to WelcomeOfferBrandBinding.bind,
 * so selectedOffer is a nested binding rather than a plain view. Any missing child ends the lookup
 * with a NullPointerException naming its resource. A view missing inside the included row is
 * reported by the nested bind instead.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solsaren.poweredby.ui.common.textviews.CountDownView;
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferLogosView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for welcome_offer (WelcomeOfferViewHolder).
 */
public final class WelcomeOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final WelcomeOfferLogosView logosView;

  @NonNull
  public final View logosViewOverlay;

  /**
   * A binding for the included brand row, not a view. Its getRoot returns the view found under the
   * selectedOffer id.
   */
  @NonNull
  public final WelcomeOfferBrandBinding selectedOffer;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView button;

  private WelcomeOfferBinding(@NonNull LinearLayout rootView, @NonNull CountDownView countDown,
      @NonNull WelcomeOfferLogosView logosView, @NonNull View logosViewOverlay, @NonNull WelcomeOfferBrandBinding selectedOffer,
      @NonNull TextView subText, @NonNull TextView button) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.logosView = logosView;
    this.logosViewOverlay = logosViewOverlay;
    this.selectedOffer = selectedOffer;
    this.subText = subText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countDown;
      CountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.logosView;
      WelcomeOfferLogosView logosView = ViewBindings.findChildViewById(rootView, id);
      if (logosView == null) {
        break missingId;
      }

      id = R.id.logosViewOverlay;
      View logosViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (logosViewOverlay == null) {
        break missingId;
      }

      id = R.id.selectedOffer;
      // Looked up as a plain View because the nested binding, not this class, casts the row's root
      // and finds its children.
      View selectedOffer = ViewBindings.findChildViewById(rootView, id);
      if (selectedOffer == null) {
        break missingId;
      }
      // If the included row lacks one of its own children, this call throws before subText and
      // button are checked. The message then names the inner view's id, not selectedOffer.
      WelcomeOfferBrandBinding binding_selectedOffer = WelcomeOfferBrandBinding.bind(selectedOffer);

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new WelcomeOfferBinding((LinearLayout) rootView, countDown, logosView,
          logosViewOverlay, binding_selectedOffer, subText, button);
    }
    // Reached only from the lookups in this class. A failure inside the nested bind has already
    // thrown its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
