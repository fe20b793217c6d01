/*
 * Gives typed access to the link_card form, a FrameLayout root around a LinearLayout. It holds
 * card number, ExpirationDateEditText expiry, CVV and ZIP inputs, plus an error text, a security
 * text and a submit Button. inflate creates the tree and bind resolves all eight children by ID in
 * field order, throwing a NullPointerException that names the first one missing. The binding adds
 * no behaviour of its own beyond holding these references.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solsaren.poweredby.ui.cardlinking.ExpirationDateEditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for link_card (LinkCardFragment, PoweredByLinkCardFragment).
 */
public final class LinkCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linkCardContent;

  @NonNull
  public final EditText linkCardNumber;

  /**
   * Declared as the custom ExpirationDateEditText, so the layout must use that class for
   * link_card_expiration, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpirationDateEditText linkCardExpiration;

  @NonNull
  public final EditText linkCardCvv;

  @NonNull
  public final EditText linkCardZip;

  /**
   * Required like the inputs, so a layout without link_card_error cannot be bound.
   */
  @NonNull
  public final TextView linkCardError;

  @NonNull
  public final TextView linkCardSecurity;

  /**
   * Typed as Button, so bind requires the view with link_card_submit to be a Button or a subclass.
   */
  @NonNull
  public final Button linkCardSubmit;

  private LinkCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linkCardContent, @NonNull EditText linkCardNumber,
      @NonNull ExpirationDateEditText linkCardExpiration, @NonNull EditText linkCardCvv, @NonNull EditText linkCardZip,
      @NonNull TextView linkCardError, @NonNull TextView linkCardSecurity, @NonNull Button linkCardSubmit) {
    this.rootView = rootView;
    this.linkCardContent = linkCardContent;
    this.linkCardNumber = linkCardNumber;
    this.linkCardExpiration = linkCardExpiration;
    this.linkCardCvv = linkCardCvv;
    this.linkCardZip = linkCardZip;
    this.linkCardError = linkCardError;
    this.linkCardSecurity = linkCardSecurity;
    this.linkCardSubmit = linkCardSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the FrameLayout root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names are camelCase while resource IDs are snake_case; for example, linkCardNumber
      // maps to R.id.link_card_number. The lookups run in the same order as the fields.
      id = R.id.link_card_content;
      LinearLayout linkCardContent = ViewBindings.findChildViewById(rootView, id);
      if (linkCardContent == null) {
        break missingId;
      }
      id = R.id.link_card_number;
      EditText linkCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (linkCardNumber == null) {
        break missingId;
      }
      id = R.id.link_card_expiration;
      // The cast to ExpirationDateEditText happens at this assignment. A plain EditText with this
      // ID therefore fails with ClassCastException instead of the missing-view error.
      ExpirationDateEditText linkCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (linkCardExpiration == null) {
        break missingId;
      }
      id = R.id.link_card_cvv;
      EditText linkCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (linkCardCvv == null) {
        break missingId;
      }
      id = R.id.link_card_zip;
      EditText linkCardZip = ViewBindings.findChildViewById(rootView, id);
      if (linkCardZip == null) {
        break missingId;
      }
      id = R.id.link_card_error;
      TextView linkCardError = ViewBindings.findChildViewById(rootView, id);
      if (linkCardError == null) {
        break missingId;
      }
      id = R.id.link_card_security;
      TextView linkCardSecurity = ViewBindings.findChildViewById(rootView, id);
      if (linkCardSecurity == null) {
        break missingId;
      }
      id = R.id.link_card_submit;
      // This is the last lookup, so reaching the constructor means all eight views were found.
      Button linkCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (linkCardSubmit == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class throws ClassCastException.
      return new LinkCardBinding((FrameLayout) rootView, linkCardContent, linkCardNumber, linkCardExpiration, linkCardCvv, linkCardZip, linkCardError, linkCardSecurity, linkCardSubmit);
    }
    // id still holds the ID whose lookup returned null, for example R.id.link_card_cvv if only the
    // CVV field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
