/*
 * Binds a yes/no dialog layout with two buttons and a message text under a LinearLayout root;
 * inflate builds the tree and passes the root to bind, which requires all three ids and throws
 * naming the first one missing.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.core.widgets.ButtonSecondary;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogYesNoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * ButtonPrimary comes from com.jaltatix.lyft.widgets and ButtonSecondary from
   * com.jaltatix.core.widgets, the reverse of DialogUpsideLocationDetailBinding. The layout must
   * use these same classes.
   */
  public final ButtonPrimary dialogYesNoButtonPrimary;

  public final ButtonSecondary dialogYesNoButtonSecondary;

  public final TextView dialogYesNoMessage;

  private DialogYesNoBinding(LinearLayout rootView,
      ButtonPrimary dialogYesNoButtonPrimary,
      ButtonSecondary dialogYesNoButtonSecondary, TextView dialogYesNoMessage) {
    this.rootView = rootView;
    this.dialogYesNoButtonPrimary = dialogYesNoButtonPrimary;
    this.dialogYesNoButtonSecondary = dialogYesNoButtonSecondary;
    this.dialogYesNoMessage = dialogYesNoMessage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogYesNoBinding inflate(LayoutInflater inflater) {
    // No parent: the root returns unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  public static DialogYesNoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root itself; parent, if given, only shapes its
    // layout parameters, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only three lookups in order, a layout missing both the primary button and the message
   * reports the primary button's id.
   */
  public static DialogYesNoBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.dialogYesNoButtonPrimary;
      // A view with this id but a different button class fails here with ClassCastException rather
      // than at the null check.
      ButtonPrimary dialogYesNoButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesNoButtonPrimary == null) {
        break missingId;
      }

      id = R.id.dialogYesNoButtonSecondary;
      ButtonSecondary dialogYesNoButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesNoButtonSecondary == null) {
        break missingId;
      }

      id = R.id.dialogYesNoMessage;
      TextView dialogYesNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesNoMessage == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout happens only after all three views were found.
      return new DialogYesNoBinding((LinearLayout) rootView, dialogYesNoButtonPrimary,
          dialogYesNoButtonSecondary, dialogYesNoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
