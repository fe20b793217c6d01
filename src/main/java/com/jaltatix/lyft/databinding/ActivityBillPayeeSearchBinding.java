/*
 * Wraps a view tree inflated from R.layout.activity_bill_payee_search and holds final, typed
 * references to its root ConstraintLayout, a nested toolbar binding and eight child views. Both
 * inflate overloads end in bind, and callers can also call bind on a tree they already have. bind
 * looks up each required child by id in a fixed order and builds the object only when every lookup
 * succeeds, so a binding never holds a null field.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityBillPayeeSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is ConstraintLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a raw view: bind finds the view with id R.id.layout_toolbar
   * and passes it to LayoutToolBarBinding.bind.
   */
  @NonNull
  public final LayoutToolBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout viewSearchBillPayeeLayoutName;

  @NonNull
  public final LinearLayout viewSearchBillPayeeLayoutZip;

  @NonNull
  public final ButtonPrimary viewSearchBillPayeeManualSearchButton;

  @NonNull
  public final EditText viewSearchBillPayeeName;

  @NonNull
  public final TextView viewSearchBillPayeeNameError;

  @NonNull
  public final RecyclerView viewSearchBillPayeeResults;

  @NonNull
  public final EditText viewSearchBillPayeeZip;

  @NonNull
  public final TextView viewSearchBillPayeeZipError;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores references.
   */
  private ActivityBillPayeeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding layoutToolbar,
      @NonNull LinearLayout viewSearchBillPayeeLayoutName,
      @NonNull LinearLayout viewSearchBillPayeeLayoutZip,
      @NonNull ButtonPrimary viewSearchBillPayeeManualSearchButton,
      @NonNull EditText viewSearchBillPayeeName, @NonNull TextView viewSearchBillPayeeNameError,
      @NonNull RecyclerView viewSearchBillPayeeResults, @NonNull EditText viewSearchBillPayeeZip,
      @NonNull TextView viewSearchBillPayeeZipError) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.viewSearchBillPayeeLayoutName = viewSearchBillPayeeLayoutName;
    this.viewSearchBillPayeeLayoutZip = viewSearchBillPayeeLayoutZip;
    this.viewSearchBillPayeeManualSearchButton = viewSearchBillPayeeManualSearchButton;
    this.viewSearchBillPayeeName = viewSearchBillPayeeName;
    this.viewSearchBillPayeeNameError = viewSearchBillPayeeNameError;
    this.viewSearchBillPayeeResults = viewSearchBillPayeeResults;
    this.viewSearchBillPayeeZip = viewSearchBillPayeeZip;
    this.viewSearchBillPayeeZipError = viewSearchBillPayeeZipError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityBillPayeeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPayeeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout params
    // without adding the root to it. The view is added by hand only when asked, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bill_payee_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillPayeeSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in the order written and the first failure wins. If
    // R.id.view_search_bill_payee_zip is absent, the seven lookups before it succeed and id is set
    // to the zip id. The break then skips the zip error lookup and the constructor, so any later
    // missing views go unreported.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped straight away; if a later lookup fails, this nested binding is
      // discarded with the rest.
      LayoutToolBarBinding binding_layoutToolbar = LayoutToolBarBinding.bind(layoutToolbar);

      id = R.id.view_search_bill_payee_layout_name;
      LinearLayout viewSearchBillPayeeLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBillPayeeLayoutName == null) {
        break missingId;
      }

      id = R.id.view_search_bill_payee_layout_zip;
      LinearLayout viewSearchBillPayeeLayoutZip = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBillPayeeLayoutZip == null) {
        break missingId;
      }

      id = R.id.view_search_bill_payee_manual_search_button;
      ButtonPrimary viewSearchBillPayeeManualSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBillPayeeManualSearchButton == null) {
        break missingId;
      }

      id = R.id.view_search_bill_payee_name;
      EditText viewSearchBillPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBillPayeeName == null) {
        break missingId;
      }

      id = R.id.view_search_bill_payee_name_error;
      TextView viewSearchBillPayeeNameError = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBillPayeeNameError == null) {
        break missingId;
      }

      id = R.id.view_search_bill_payee_results;
      RecyclerView viewSearchBillPayeeResults = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBillPayeeResults == null) {
        break missingId;
      }

      id = R.id.view_search_bill_payee_zip;
      EditText viewSearchBillPayeeZip = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBillPayeeZip == null) {
        break missingId;
      }

      id = R.id.view_search_bill_payee_zip_error;
      TextView viewSearchBillPayeeZipError = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBillPayeeZipError == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new ActivityBillPayeeSearchBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          viewSearchBillPayeeLayoutName, viewSearchBillPayeeLayoutZip,
          viewSearchBillPayeeManualSearchButton, viewSearchBillPayeeName,
          viewSearchBillPayeeNameError, viewSearchBillPayeeResults, viewSearchBillPayeeZip,
          viewSearchBillPayeeZipError);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
