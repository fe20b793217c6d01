/*
 * Gives typed references to two buttons, a close icon and two labels in a LinearLayout-rooted
 * dialog layout, created through inflate or bind as in the other bindings here.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * The private constructor leaves bind as the only way to get an instance.
 */
public final class DialogWithTwoButtonsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Both buttons come from com.jaltatix.lyft.widgets, unlike the mixed packages in the other dialog
   * bindings.
   */
  public final ButtonPrimary btnOne;

  public final ButtonSecondary btnTwo;

  /**
   * The close icon is just an ImageView; this class attaches no click handling to it or to the
   * buttons.
   */
  public final ImageView closeIcon;

  public final TextView label1;

  public final TextView label2;

  private DialogWithTwoButtonsBinding(LinearLayout rootView,
      ButtonPrimary btnOne, ButtonSecondary btnTwo, ImageView closeIcon,
      TextView label1, TextView label2) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.closeIcon = closeIcon;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWithTwoButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWithTwoButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the new root for bind, with parent used only
    // for layout parameters; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five ids are checked in written order and the first missing one ends the block, so with label1
   * and label2 both absent the message names label1.
   */
  public static DialogWithTwoButtonsBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnOne;
      ButtonPrimary btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      ButtonSecondary btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five views were found.
      return new DialogWithTwoButtonsBinding((LinearLayout) rootView, btnOne, btnTwo, closeIcon,
          label1, label2);
    }
    // getResourceName gives the id's full name, which the message reports instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
