/*
 * Binds the product_offer_activation layout, whose LinearLayout root holds an image, a title, a
 * subtitle and a button image. Both inflate methods create the layout without attaching it,
 * optionally add it to a parent, and pass the new root to bind. bind finds the four required
 * children and builds the binding.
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
 * Binding for product_offer_activation (ProductOfferActivationViewHolder).
 */
public final class ProductOfferActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView offerActivationImage;

  @NonNull
  public final TextView offerActivationTitle;

  @NonNull
  public final TextView offerActivationSubtitle;

  @NonNull
  public final ImageView offerActivationButton;

  private ProductOfferActivationBinding(@NonNull LinearLayout rootView, @NonNull ImageView offerActivationImage,
      @NonNull TextView offerActivationTitle, @NonNull TextView offerActivationSubtitle, @NonNull ImageView offerActivationButton) {
    this.rootView = rootView;
    this.offerActivationImage = offerActivationImage;
    this.offerActivationTitle = offerActivationTitle;
    this.offerActivationSubtitle = offerActivationSubtitle;
    this.offerActivationButton = offerActivationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOfferActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOfferActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_offer_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOfferActivationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early at the first missing view and leaves that view's ID in id for
    // the error message. The four lookups run in field order, starting with the image.
    missingId: {
      id = R.id.offer_activation_image;
      ImageView offerActivationImage = ViewBindings.findChildViewById(rootView, id);
      if (offerActivationImage == null) {
        break missingId;
      }

      id = R.id.offer_activation_title;
      TextView offerActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerActivationTitle == null) {
        break missingId;
      }

      id = R.id.offer_activation_subtitle;
      TextView offerActivationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (offerActivationSubtitle == null) {
        break missingId;
      }

      id = R.id.offer_activation_button;
      ImageView offerActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (offerActivationButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and runs only after all four
      // children were found.
      return new ProductOfferActivationBinding((LinearLayout) rootView, offerActivationImage, offerActivationTitle, offerActivationSubtitle, offerActivationButton);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
