/*
 * Binds the savings transfer confirmation layout to typed fields. inflate turns the layout
 * resource into a view tree and hands its root to bind, which looks up the toolbar, checkmark
 * image and two text views by id and stores them in one immutable object. Callers reach the tree
 * through getRoot and the public final fields. If any of these ids is absent, bind throws a
 * NullPointerException at bind time naming the first missing one, so a removed or renamed id fails
 * here rather than at first use.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ActivitySavingsTransferMoneyConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolBarCrossBinding toolbar;

  @NonNull
  public final ImageView viewTransactionCheckmark;

  @NonNull
  public final TextView viewTransactionMessage;

  @NonNull
  public final TextView viewTransactionTitle;

  private ActivitySavingsTransferMoneyConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarCrossBinding toolbar, @NonNull ImageView viewTransactionCheckmark,
      @NonNull TextView viewTransactionMessage, @NonNull TextView viewTransactionTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewTransactionCheckmark = viewTransactionCheckmark;
    this.viewTransactionMessage = viewTransactionMessage;
    this.viewTransactionTitle = viewTransactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsTransferMoneyConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsTransferMoneyConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent. addView attaches it afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_savings_transfer_money_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsTransferMoneyConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped right after its lookup, before the checkmark is checked, so the
      // order of these blocks decides which missing id gets reported.
      LayoutToolBarCrossBinding binding_toolbar = LayoutToolBarCrossBinding.bind(toolbar);

      id = R.id.viewTransactionCheckmark;
      ImageView viewTransactionCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionCheckmark == null) {
        break missingId;
      }

      id = R.id.viewTransactionMessage;
      TextView viewTransactionMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionMessage == null) {
        break missingId;
      }

      id = R.id.viewTransactionTitle;
      TextView viewTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionTitle == null) {
        break missingId;
      }

      return new ActivitySavingsTransferMoneyConfirmationBinding((ConstraintLayout) rootView,
          binding_toolbar, viewTransactionCheckmark, viewTransactionMessage, viewTransactionTitle);
    }
    // id still holds the lookup that failed; getResourceName turns it into a form like
    // "com.jaltatix.lyft:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
