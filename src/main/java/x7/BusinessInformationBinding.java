/*
 * Binds the business_information layout into a parent supplied by the caller instead of creating
 * its own root, so the binding's root is that parent. inflate requires a non-null parent, inflates
 * the layout into it and then calls bind on the parent. bind can also be called on any view tree
 * that already holds the children. It looks up eight children in a fixed order and throws a
 * NullPointerException naming the first id it cannot resolve.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.common.CollapsibleHeaderView;
import com.solsaren.poweredby.ui.common.HoursOfOperationView;

/**
 * Binding for business_information (BusinessInformationView).
 */
public final class BusinessInformationBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, not a view created here; no
   * cast is applied, so any View type is accepted as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView streetAddress;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ImageView cashBackIcon;

  @NonNull
  public final TextView cashBackPercent;

  @NonNull
  public final TextView cashBackLabel;

  @NonNull
  public final CollapsibleHeaderView hoursOfOperationHeader;

  @NonNull
  public final HoursOfOperationView hoursOfOperationView;

  @NonNull
  public final RecyclerView supportedCardsRecyclerView;

  /**
   * Arguments are matched by position and five of them are TextViews, so swapping two of those at
   * the call in bind still compiles but binds the wrong views.
   */
  private BusinessInformationBinding(@NonNull View rootView, @NonNull TextView streetAddress,
      @NonNull TextView phoneNumber, @NonNull ImageView cashBackIcon,
      @NonNull TextView cashBackPercent, @NonNull TextView cashBackLabel,
      @NonNull CollapsibleHeaderView hoursOfOperationHeader, @NonNull HoursOfOperationView hoursOfOperationView,
      @NonNull RecyclerView supportedCardsRecyclerView) {
    this.rootView = rootView;
    this.streetAddress = streetAddress;
    this.phoneNumber = phoneNumber;
    this.cashBackIcon = cashBackIcon;
    this.cashBackPercent = cashBackPercent;
    this.cashBackLabel = cashBackLabel;
    this.hoursOfOperationHeader = hoursOfOperationHeader;
    this.hoursOfOperationView = hoursOfOperationView;
    this.supportedCardsRecyclerView = supportedCardsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent because parent is non-null, so this
   * method has no attachToParent option. The returned view is ignored and bind searches parent
   * instead. The explicit null check fails with the message "parent" before any inflation starts.
   */
  @NonNull
  public static BusinessInformationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.business_information, parent);
    return bind(parent);
  }

  @NonNull
  public static BusinessInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view not found. If every
    // view is present except hoursOfOperationView, the first six lookups succeed, the message
    // names hoursOfOperationView, and supportedCardsRecyclerView is never searched.
    missingId: {
      id = R.id.streetAddress;
      TextView streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.cashBackIcon;
      ImageView cashBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashBackIcon == null) {
        break missingId;
      }

      id = R.id.cashBackPercent;
      TextView cashBackPercent = ViewBindings.findChildViewById(rootView, id);
      if (cashBackPercent == null) {
        break missingId;
      }

      id = R.id.cashBackLabel;
      TextView cashBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashBackLabel == null) {
        break missingId;
      }

      id = R.id.hoursOfOperationHeader;
      // Custom view types are matched by id only; a view with this id but of another class makes
      // the assignment throw ClassCastException instead of reaching the missing-id exception.
      CollapsibleHeaderView hoursOfOperationHeader = ViewBindings.findChildViewById(rootView, id);
      if (hoursOfOperationHeader == null) {
        break missingId;
      }

      id = R.id.hoursOfOperationView;
      HoursOfOperationView hoursOfOperationView = ViewBindings.findChildViewById(rootView, id);
      if (hoursOfOperationView == null) {
        break missingId;
      }

      id = R.id.supportedCardsRecyclerView;
      RecyclerView supportedCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supportedCardsRecyclerView == null) {
        break missingId;
      }

      return new BusinessInformationBinding(rootView, streetAddress, phoneNumber, cashBackIcon,
          cashBackPercent, cashBackLabel, hoursOfOperationHeader, hoursOfOperationView,
          supportedCardsRecyclerView);
    }
    // getResourceName converts the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
