/*
 * Holds the views of one year header row of the account statement list. inflate builds the row
 * from account_statement_header_item and passes its root to bind, which finds viewStmt,
 * tvStatementYear and ivStatementYear by id. bind can also wrap a row that was inflated elsewhere.
 * It returns a binding only when all three lookups succeed and throws otherwise, so no field is
 * ever null.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaltatix.lyft.R;

/**
 * Binding for account_statement_header_item: a year row that expands its statements.
 */
public final class AccountStatementHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewStmt;

  @NonNull
  public final TextView tvStatementYear;

  @NonNull
  public final ImageView ivStatementYear;

  private AccountStatementHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull View viewStmt, @NonNull TextView tvStatementYear, @NonNull ImageView ivStatementYear) {
    this.rootView = rootView;
    this.viewStmt = viewStmt;
    this.tvStatementYear = tvStatementYear;
    this.ivStatementYear = ivStatementYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountStatementHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountStatementHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params of the parent's type, while
    // attaching is left to the next step. If attachToParent is true and the parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.account_statement_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountStatementHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id it was looking for, so
    // the message names the first missing view. Without tvStatementYear, for example, the message
    // ends in a name of the form package:id/tvStatementYear.
    missingId: {
      id = R.id.viewStmt;
      View viewStmt = ViewBindings.findChildViewById(rootView, id);
      if (viewStmt == null) {
        break missingId;
      }

      id = R.id.tvStatementYear;
      TextView tvStatementYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementYear == null) {
        break missingId;
      }

      id = R.id.ivStatementYear;
      ImageView ivStatementYear = ViewBindings.findChildViewById(rootView, id);
      if (ivStatementYear == null) {
        break missingId;
      }

      return new AccountStatementHeaderItemBinding((LinearLayout) rootView, viewStmt, tvStatementYear, ivStatementYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
