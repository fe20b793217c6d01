/*
 * Gives typed access to a bill payee row: a LinearLayout root holding an edit ImageButton and name
 * and nickname texts. Both inflate overloads pass the new view to bind, which finds the three
 * children by ID. It throws on the first one missing and otherwise builds the holder, whose fields
 * never change.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ItemBillPayeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageButton, so the view found under its ID must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageButton itemBillPayeeIconEditButton;

  @NonNull
  public final TextView itemBillPayeeName;

  @NonNull
  public final TextView itemBillPayeeNickname;

  private ItemBillPayeeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton itemBillPayeeIconEditButton, @NonNull TextView itemBillPayeeName,
      @NonNull TextView itemBillPayeeNickname) {
    this.rootView = rootView;
    this.itemBillPayeeIconEditButton = itemBillPayeeIconEditButton;
    this.itemBillPayeeName = itemBillPayeeName;
    this.itemBillPayeeNickname = itemBillPayeeNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached; the view is added below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillPayeeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // Checks run in this order: edit button, name, nickname. For example, with only the nickname
    // absent, the first two succeed and id is R.id.item_bill_payee_nickname when the block is
    // left.
    missingId: {
      id = R.id.item_bill_payee_icon_edit_button;
      ImageButton itemBillPayeeIconEditButton = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPayeeIconEditButton == null) {
        break missingId;
      }

      id = R.id.item_bill_payee_name;
      TextView itemBillPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPayeeName == null) {
        break missingId;
      }

      id = R.id.item_bill_payee_nickname;
      TextView itemBillPayeeNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPayeeNickname == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new ItemBillPayeeBinding((LinearLayout) rootView, itemBillPayeeIconEditButton,
          itemBillPayeeName, itemBillPayeeNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
