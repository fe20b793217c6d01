/*
 * Gives typed access to the five views of the action_buttons layout, which is inflated straight
 * into a parent the caller supplies. inflate adds the layout to that parent and then passes the
 * same parent to bind. bind looks up each required child by ID and builds the binding only when
 * every one is found. The parent therefore also serves as the binding's root, and a missing view
 * ends in an exception that names its resource ID.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for action_buttons (ActionButtonsView).
 */
public final class ActionButtonsBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionButtonsRow;

  @NonNull
  public final TextView actionButtonsSecondary;

  @NonNull
  public final View actionButtonsSpace;

  @NonNull
  public final TextView actionButtonsPrimary;

  @NonNull
  public final TextView actionButtonsTertiary;

  private ActionButtonsBinding(@NonNull View rootView, @NonNull LinearLayout actionButtonsRow, @NonNull TextView actionButtonsSecondary, @NonNull View actionButtonsSpace,
      @NonNull TextView actionButtonsPrimary, @NonNull TextView actionButtonsTertiary) {
    this.rootView = rootView;
    this.actionButtonsRow = actionButtonsRow;
    this.actionButtonsSecondary = actionButtonsSecondary;
    this.actionButtonsSpace = actionButtonsSpace;
    this.actionButtonsPrimary = actionButtonsPrimary;
    this.actionButtonsTertiary = actionButtonsTertiary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the two-argument LayoutInflater.inflate adds the layout to it,
   * and bind then searches that same parent for the children; a null parent is rejected before any
   * inflation happens.
   */
  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.action_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup returns null and the block is left, it
    // still names the view that was missing. If several views are missing, the one earliest in
    // this order is reported.
    int id;
    missingId: {
      id = R.id.action_buttons_row;
      LinearLayout actionButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsRow == null) {
        break missingId;
      }

      id = R.id.action_buttons_secondary;
      TextView actionButtonsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsSecondary == null) {
        break missingId;
      }

      id = R.id.action_buttons_space;
      View actionButtonsSpace = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsSpace == null) {
        break missingId;
      }

      id = R.id.action_buttons_primary;
      TextView actionButtonsPrimary = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsPrimary == null) {
        break missingId;
      }

      id = R.id.action_buttons_tertiary;
      TextView actionButtonsTertiary = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsTertiary == null) {
        break missingId;
      }

      return new ActionButtonsBinding(rootView, actionButtonsRow, actionButtonsSecondary, actionButtonsSpace, actionButtonsPrimary, actionButtonsTertiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
