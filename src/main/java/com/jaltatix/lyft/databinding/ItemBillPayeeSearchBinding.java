/*
 * Binds a payee search row, a LinearLayout root with one name TextView; inflate builds the view,
 * and bind looks up the single child before wrapping it.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ItemBillPayeeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBillPayeeName;

  private ItemBillPayeeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBillPayeeName) {
    this.rootView = rootView;
    this.itemBillPayeeName = itemBillPayeeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPayeeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillPayeeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; addView below does that and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bill_payee_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillPayeeSearchBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the check and the throw sit inline, and id
    // names the missing view in the message.
    int id = R.id.item_bill_payee_name;
    TextView itemBillPayeeName = ViewBindings.findChildViewById(rootView, id);
    if (itemBillPayeeName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemBillPayeeSearchBinding((LinearLayout) rootView, itemBillPayeeName);
  }
}
