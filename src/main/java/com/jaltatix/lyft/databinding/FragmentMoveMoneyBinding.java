/*
 * Binds the fragment_move_money layout: a ScrollView root with a title TextView and five rows,
 * add_money, pay_bills, save_for_goals, send_money and withdraw_cash. Each row is exposed as an
 * ItemProfileSettingsBinding built from the row's view, so callers reach the row's inner views
 * through that binding. bind looks up each ID in turn, binds each row right after finding it, and
 * throws naming the first missing ID.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class FragmentMoveMoneyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the five rows gets its own ItemProfileSettingsBinding instance, created in bind from
   * that row's view.
   */
  @NonNull
  public final ItemProfileSettingsBinding addMoney;

  @NonNull
  public final ItemProfileSettingsBinding payBills;

  @NonNull
  public final ItemProfileSettingsBinding saveForGoals;

  @NonNull
  public final ItemProfileSettingsBinding sendMoney;

  @NonNull
  public final TextView titleMoveMoney;

  @NonNull
  public final ItemProfileSettingsBinding withdrawCash;

  /**
   * Stores the nested bindings in place of the raw row views; only bind calls it, after every
   * lookup passed.
   */
  private FragmentMoveMoneyBinding(@NonNull ScrollView rootView,
      @NonNull ItemProfileSettingsBinding addMoney, @NonNull ItemProfileSettingsBinding payBills,
      @NonNull ItemProfileSettingsBinding saveForGoals,
      @NonNull ItemProfileSettingsBinding sendMoney, @NonNull TextView titleMoveMoney,
      @NonNull ItemProfileSettingsBinding withdrawCash) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.payBills = payBills;
    this.saveForGoals = saveForGoals;
    this.sendMoney = sendMoney;
    this.titleMoveMoney = titleMoveMoney;
    this.withdrawCash = withdrawCash;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the inflater; attaching happens in the check below, at
    // most once.
    View root = inflater.inflate(R.layout.fragment_move_money, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveMoneyBinding bind(@NonNull View rootView) {
    // Retains the ID being searched so the throw below can name it after a break.
    int id;
    missingId: {
      id = R.id.add_money;
      // Fetched as a plain View because it is only handed to ItemProfileSettingsBinding.bind,
      // whose result becomes the field.
      View addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }
      // Called before the next lookup and outside the null check. Anything the nested bind throws
      // therefore leaves this method at once, before later IDs are searched and without the
      // missing-ID message below.
      ItemProfileSettingsBinding binding_addMoney = ItemProfileSettingsBinding.bind(addMoney);

      id = R.id.pay_bills;
      View payBills = ViewBindings.findChildViewById(rootView, id);
      if (payBills == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_payBills = ItemProfileSettingsBinding.bind(payBills);

      id = R.id.save_for_goals;
      View saveForGoals = ViewBindings.findChildViewById(rootView, id);
      if (saveForGoals == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_saveForGoals = ItemProfileSettingsBinding.bind(saveForGoals);

      id = R.id.send_money;
      View sendMoney = ViewBindings.findChildViewById(rootView, id);
      if (sendMoney == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_sendMoney = ItemProfileSettingsBinding.bind(sendMoney);

      id = R.id.title_move_money;
      // The title is the only direct widget field here and needs no nested binding.
      TextView titleMoveMoney = ViewBindings.findChildViewById(rootView, id);
      if (titleMoveMoney == null) {
        break missingId;
      }

      id = R.id.withdraw_cash;
      View withdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCash == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_withdrawCash = ItemProfileSettingsBinding.bind(withdrawCash);

      // The cast requires a ScrollView root; a different root type throws ClassCastException after
      // all rows were bound.
      return new FragmentMoveMoneyBinding((ScrollView) rootView, binding_addMoney, binding_payBills,
          binding_saveForGoals, binding_sendMoney, titleMoveMoney, binding_withdrawCash);
    }
    // For example, if add_money and pay_bills are found but save_for_goals is not, id still equals
    // R.id.save_for_goals here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
