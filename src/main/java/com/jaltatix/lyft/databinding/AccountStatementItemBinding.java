/*
 * Holds the single text view of one monthly statement row. inflate builds the row from
 * account_statement_item and hands its root to bind, which looks up statementsTextView by id and
 * either returns a binding or throws when that view is absent.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaltatix.lyft.R;

/**
 * Binding for account_statement_item: one monthly statement row.
 */
public final class AccountStatementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statementsTextView;

  private AccountStatementItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statementsTextView) {
    this.rootView = rootView;
    this.statementsTextView = statementsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountStatementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountStatementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to the parent just below, at
    // most once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.account_statement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountStatementItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.statementsTextView;
      TextView statementsTextView = ViewBindings.findChildViewById(rootView, id);
      if (statementsTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a row whose root is another view type throws a
      // ClassCastException here, even though the text view was found.
      return new AccountStatementItemBinding((ConstraintLayout) rootView, statementsTextView);
    }
    // Reached only through the break above. getResourceName turns the missing id into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
