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
 * a binds, c inflates and b() returns the root: the names its users call.
 */
public final class m2_2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout p;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final ExpirationDateEditText expiration;

  @NonNull
  public final EditText cvv;

  @NonNull
  public final EditText zipCode;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView security;

  @NonNull
  public final Button submit;

  private m2_2(@NonNull FrameLayout rootView, @NonNull LinearLayout p, @NonNull EditText cardNumber,
      @NonNull ExpirationDateEditText expiration, @NonNull EditText cvv, @NonNull EditText zipCode,
      @NonNull TextView error, @NonNull TextView security, @NonNull Button submit) {
    this.rootView = rootView;
    this.p = p;
    this.cardNumber = cardNumber;
    this.expiration = expiration;
    this.cvv = cvv;
    this.zipCode = zipCode;
    this.error = error;
    this.security = security;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout b() {
    return rootView;
  }

  @NonNull
  public static m2_2 c(@NonNull LayoutInflater inflater) {
    return c(inflater, null, false);
  }

  @NonNull
  public static m2_2 c(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return a(root);
  }

  @NonNull
  public static m2_2 a(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link_card_content;
      LinearLayout p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }
      id = R.id.link_card_number;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }
      id = R.id.link_card_expiration;
      ExpirationDateEditText expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }
      id = R.id.link_card_cvv;
      EditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }
      id = R.id.link_card_zip;
      EditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }
      id = R.id.link_card_error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      id = R.id.link_card_security;
      TextView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }
      id = R.id.link_card_submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new m2_2((FrameLayout) rootView, p, cardNumber, expiration, cvv, zipCode, error, security, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
