/*
 * Binds the six views of the action_card layout, whose content is inflated directly into a parent
 * the caller provides. inflate requires that parent, adds the layout into it and passes the parent
 * to bind. bind finds the title icon, title, body, button container and both buttons under it in a
 * fixed order. It returns the binding only if all are found, and otherwise throws with the missing
 * view's resource name. The root the binding reports is the parent itself.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for action_card (ActionCardView).
 */
public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionCardTitleIcon;

  @NonNull
  public final TextView actionCardTitle;

  @NonNull
  public final TextView actionCardBody;

  /**
   * Written with its fully qualified name because ConstraintLayout is not imported in this file;
   * findChildViewById's generic result is cast to this type on assignment in bind, so a view of
   * another class at action_card_buttons throws ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionCardButtons;

  @NonNull
  public final TextView actionCardSecondary;

  @NonNull
  public final TextView actionCardPrimary;

  private ActionCardBinding(@NonNull View rootView, @NonNull ImageView actionCardTitleIcon, @NonNull TextView actionCardTitle,
      @NonNull TextView actionCardBody, @NonNull androidx.constraintlayout.widget.ConstraintLayout actionCardButtons, @NonNull TextView actionCardSecondary, @NonNull TextView actionCardPrimary) {
    this.rootView = rootView;
    this.actionCardTitleIcon = actionCardTitleIcon;
    this.actionCardTitle = actionCardTitle;
    this.actionCardBody = actionCardBody;
    this.actionCardButtons = actionCardButtons;
    this.actionCardSecondary = actionCardSecondary;
    this.actionCardPrimary = actionCardPrimary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout needs an existing group to be
    // added to and bind searches that group afterwards.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.action_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // Each id assignment comes before its lookup, so after a break the value still identifies the
    // view that could not be found, and getResourceName turns it into a readable name for the
    // message.
    int id;
    missingId: {
      id = R.id.action_card_title_icon;
      ImageView actionCardTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionCardTitleIcon == null) {
        break missingId;
      }

      id = R.id.action_card_title;
      TextView actionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionCardTitle == null) {
        break missingId;
      }

      id = R.id.action_card_body;
      TextView actionCardBody = ViewBindings.findChildViewById(rootView, id);
      if (actionCardBody == null) {
        break missingId;
      }

      id = R.id.action_card_buttons;
      androidx.constraintlayout.widget.ConstraintLayout actionCardButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionCardButtons == null) {
        break missingId;
      }

      id = R.id.action_card_secondary;
      TextView actionCardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (actionCardSecondary == null) {
        break missingId;
      }

      id = R.id.action_card_primary;
      TextView actionCardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (actionCardPrimary == null) {
        break missingId;
      }

      return new ActionCardBinding(rootView, actionCardTitleIcon, actionCardTitle, actionCardBody, actionCardButtons, actionCardSecondary, actionCardPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
