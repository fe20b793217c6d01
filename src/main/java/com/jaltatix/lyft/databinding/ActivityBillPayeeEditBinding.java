/*
 * Gives typed access to the views of the bill payee edit screen layout and is built the same way
 * as ActivityBillPayeeAddBinding. This binding, however, inflates
 * R.layout.activity_bill_payee_edit. It also holds a ButtonSecondary delete button and has no
 * state spinner chevron ImageView. The inflate overloads produce the root and hand it to bind.
 * bind resolves each required child in a fixed order, builds the nested toolbar binding, and calls
 * the private constructor only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing view's resource, so every stored reference is non-null.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Implements ViewBinding, so getRoot exposes the layout's top-level view. All child references are
 * public, final and assigned once.
 */
public final class ActivityBillPayeeEditBinding implements ViewBinding {
  /**
   * Read only through getRoot. bind casts it to ConstraintLayout before passing it in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBillPayeeStateSpinner;

  /**
   * Holds the included toolbar's own binding, so the toolbar's inner views are reached through it,
   * not through fields here.
   */
  @NonNull
  public final LayoutToolBarBinding llToolbar;

  @NonNull
  public final EditText viewBillPayeeAccountConfirmation;

  @NonNull
  public final TextView viewBillPayeeAccountConfirmationError;

  @NonNull
  public final EditText viewBillPayeeAccountNo;

  @NonNull
  public final TextView viewBillPayeeAccountNoError;

  @NonNull
  public final EditText viewBillPayeeAddress;

  @NonNull
  public final TextView viewBillPayeeAddressError;

  @NonNull
  public final EditText viewBillPayeeCity;

  @NonNull
  public final TextView viewBillPayeeCityError;

  /**
   * Typed as the project widget ButtonSecondary. A view with this id of another class makes the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final ButtonSecondary viewBillPayeeDeleteButton;

  @NonNull
  public final LinearLayout viewBillPayeeLayoutAccountConfirmation;

  @NonNull
  public final LinearLayout viewBillPayeeLayoutAccountNo;

  @NonNull
  public final LinearLayout viewBillPayeeLayoutAddress;

  @NonNull
  public final LinearLayout viewBillPayeeLayoutCity;

  @NonNull
  public final LinearLayout viewBillPayeeLayoutName;

  @NonNull
  public final LinearLayout viewBillPayeeLayoutNickname;

  @NonNull
  public final LinearLayout viewBillPayeeLayoutState;

  @NonNull
  public final LinearLayout viewBillPayeeLayoutZip;

  @NonNull
  public final EditText viewBillPayeeName;

  @NonNull
  public final TextView viewBillPayeeNameError;

  @NonNull
  public final EditText viewBillPayeeNickname;

  @NonNull
  public final LinearLayout viewBillPayeePrompt;

  @NonNull
  public final ButtonPrimary viewBillPayeeSaveButton;

  @NonNull
  public final Spinner viewBillPayeeStateSpinner;

  @NonNull
  public final TextView viewBillPayeeStateSpinnerError;

  @NonNull
  public final EditText viewBillPayeeZip;

  @NonNull
  public final TextView viewBillPayeeZipError;

  /**
   * Reached only from bind, after each argument passed its null check. Several parameters share a
   * type, so a reordering here or in bind compiles and binds the wrong widget to a field.
   */
  private ActivityBillPayeeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBillPayeeStateSpinner, @NonNull LayoutToolBarBinding llToolbar,
      @NonNull EditText viewBillPayeeAccountConfirmation,
      @NonNull TextView viewBillPayeeAccountConfirmationError,
      @NonNull EditText viewBillPayeeAccountNo, @NonNull TextView viewBillPayeeAccountNoError,
      @NonNull EditText viewBillPayeeAddress, @NonNull TextView viewBillPayeeAddressError,
      @NonNull EditText viewBillPayeeCity, @NonNull TextView viewBillPayeeCityError,
      @NonNull ButtonSecondary viewBillPayeeDeleteButton,
      @NonNull LinearLayout viewBillPayeeLayoutAccountConfirmation,
      @NonNull LinearLayout viewBillPayeeLayoutAccountNo,
      @NonNull LinearLayout viewBillPayeeLayoutAddress,
      @NonNull LinearLayout viewBillPayeeLayoutCity, @NonNull LinearLayout viewBillPayeeLayoutName,
      @NonNull LinearLayout viewBillPayeeLayoutNickname,
      @NonNull LinearLayout viewBillPayeeLayoutState, @NonNull LinearLayout viewBillPayeeLayoutZip,
      @NonNull EditText viewBillPayeeName, @NonNull TextView viewBillPayeeNameError,
      @NonNull EditText viewBillPayeeNickname, @NonNull LinearLayout viewBillPayeePrompt,
      @NonNull ButtonPrimary viewBillPayeeSaveButton, @NonNull Spinner viewBillPayeeStateSpinner,
      @NonNull TextView viewBillPayeeStateSpinnerError, @NonNull EditText viewBillPayeeZip,
      @NonNull TextView viewBillPayeeZipError) {
    this.rootView = rootView;
    this.llBillPayeeStateSpinner = llBillPayeeStateSpinner;
    this.llToolbar = llToolbar;
    this.viewBillPayeeAccountConfirmation = viewBillPayeeAccountConfirmation;
    this.viewBillPayeeAccountConfirmationError = viewBillPayeeAccountConfirmationError;
    this.viewBillPayeeAccountNo = viewBillPayeeAccountNo;
    this.viewBillPayeeAccountNoError = viewBillPayeeAccountNoError;
    this.viewBillPayeeAddress = viewBillPayeeAddress;
    this.viewBillPayeeAddressError = viewBillPayeeAddressError;
    this.viewBillPayeeCity = viewBillPayeeCity;
    this.viewBillPayeeCityError = viewBillPayeeCityError;
    this.viewBillPayeeDeleteButton = viewBillPayeeDeleteButton;
    this.viewBillPayeeLayoutAccountConfirmation = viewBillPayeeLayoutAccountConfirmation;
    this.viewBillPayeeLayoutAccountNo = viewBillPayeeLayoutAccountNo;
    this.viewBillPayeeLayoutAddress = viewBillPayeeLayoutAddress;
    this.viewBillPayeeLayoutCity = viewBillPayeeLayoutCity;
    this.viewBillPayeeLayoutName = viewBillPayeeLayoutName;
    this.viewBillPayeeLayoutNickname = viewBillPayeeLayoutNickname;
    this.viewBillPayeeLayoutState = viewBillPayeeLayoutState;
    this.viewBillPayeeLayoutZip = viewBillPayeeLayoutZip;
    this.viewBillPayeeName = viewBillPayeeName;
    this.viewBillPayeeNameError = viewBillPayeeNameError;
    this.viewBillPayeeNickname = viewBillPayeeNickname;
    this.viewBillPayeePrompt = viewBillPayeePrompt;
    this.viewBillPayeeSaveButton = viewBillPayeeSaveButton;
    this.viewBillPayeeStateSpinner = viewBillPayeeStateSpinner;
    this.viewBillPayeeStateSpinnerError = viewBillPayeeStateSpinnerError;
    this.viewBillPayeeZip = viewBillPayeeZip;
    this.viewBillPayeeZipError = viewBillPayeeZipError;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment. The root therefore gets no layout parameters from a parent until
   * it is added to one.
   */
  @NonNull
  public static ActivityBillPayeeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPayeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make LayoutInflater return the
    // parent rather than the inflated root that bind needs. The parent argument still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_bill_payee_edit, parent, false);
    // Asking to attach while passing a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only below root, so attaching it beforehand does not affect them.
    return bind(root);
  }

  /**
   * Works on any root that is a ConstraintLayout containing every required id. Example: if
   * viewBillPayeeDeleteButton were missing, the nine lookups before it would pass, then the break
   * would leave id at R.id.viewBillPayeeDeleteButton. The exception would end in
   * "com.jaltatix.lyft:id/viewBillPayeeDeleteButton".
   */
  @NonNull
  public static ActivityBillPayeeEditBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, id holds its resource id when breaking out.
    int id;
    // Each break jumps over the return to the exception code. The block never falls through, so
    // reaching that code always means a lookup failed.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view whose absence triggered the
      // break.
      id = R.id.llBillPayeeStateSpinner;
      LinearLayout llBillPayeeStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llBillPayeeStateSpinner == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // A plain View is enough, since it is only handed to LayoutToolBarBinding.bind.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Built right after the toolbar is found, ahead of the remaining lookups, so it is ready
      // when the constructor is called.
      LayoutToolBarBinding binding_llToolbar = LayoutToolBarBinding.bind(llToolbar);

      id = R.id.viewBillPayeeAccountConfirmation;
      EditText viewBillPayeeAccountConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeAccountConfirmation == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeAccountConfirmationError;
      TextView viewBillPayeeAccountConfirmationError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeAccountConfirmationError == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeAccountNo;
      EditText viewBillPayeeAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeAccountNo == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeAccountNoError;
      TextView viewBillPayeeAccountNoError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeAccountNoError == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeAddress;
      EditText viewBillPayeeAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeAddress == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeAddressError;
      TextView viewBillPayeeAddressError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeAddressError == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeCity;
      EditText viewBillPayeeCity = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeCity == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeCityError;
      TextView viewBillPayeeCityError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeCityError == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeDeleteButton;
      // The generic lookup infers ButtonSecondary from this declaration, so a view of another
      // class fails here with a ClassCastException rather than reaching the null check.
      ButtonSecondary viewBillPayeeDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeDeleteButton == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeLayoutAccountConfirmation;
      LinearLayout viewBillPayeeLayoutAccountConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeLayoutAccountConfirmation == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeLayoutAccountNo;
      LinearLayout viewBillPayeeLayoutAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeLayoutAccountNo == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeLayoutAddress;
      LinearLayout viewBillPayeeLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeLayoutAddress == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeLayoutCity;
      LinearLayout viewBillPayeeLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeLayoutCity == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeLayoutName;
      LinearLayout viewBillPayeeLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeLayoutName == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeLayoutNickname;
      LinearLayout viewBillPayeeLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeLayoutNickname == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeLayoutState;
      LinearLayout viewBillPayeeLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeLayoutState == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeLayoutZip;
      LinearLayout viewBillPayeeLayoutZip = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeLayoutZip == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeName;
      EditText viewBillPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeName == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeNameError;
      TextView viewBillPayeeNameError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeNameError == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeNickname;
      EditText viewBillPayeeNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeNickname == null) {
        break missingId;
      }

      id = R.id.viewBillPayeePrompt;
      LinearLayout viewBillPayeePrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeePrompt == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeSaveButton;
      ButtonPrimary viewBillPayeeSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeSaveButton == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeStateSpinner;
      Spinner viewBillPayeeStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeStateSpinner == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeStateSpinnerError;
      TextView viewBillPayeeStateSpinnerError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeStateSpinnerError == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeZip;
      EditText viewBillPayeeZip = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeZip == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeZipError;
      TextView viewBillPayeeZipError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeZipError == null) {
        break missingId;
      }

      // The ConstraintLayout cast is outside the null checks. A root of another class throws
      // ClassCastException, not the missing-view exception.
      return new ActivityBillPayeeEditBinding((ConstraintLayout) rootView,
          llBillPayeeStateSpinner, binding_llToolbar, viewBillPayeeAccountConfirmation,
          viewBillPayeeAccountConfirmationError, viewBillPayeeAccountNo, viewBillPayeeAccountNoError,
          viewBillPayeeAddress, viewBillPayeeAddressError, viewBillPayeeCity, viewBillPayeeCityError,
          viewBillPayeeDeleteButton, viewBillPayeeLayoutAccountConfirmation,
          viewBillPayeeLayoutAccountNo, viewBillPayeeLayoutAddress, viewBillPayeeLayoutCity,
          viewBillPayeeLayoutName, viewBillPayeeLayoutNickname, viewBillPayeeLayoutState,
          viewBillPayeeLayoutZip, viewBillPayeeName, viewBillPayeeNameError, viewBillPayeeNickname,
          viewBillPayeePrompt, viewBillPayeeSaveButton, viewBillPayeeStateSpinner,
          viewBillPayeeStateSpinnerError, viewBillPayeeZip, viewBillPayeeZipError);
    }
    // Converts the id left by the break into its readable package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code that wants to handle a mismatched layout has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
