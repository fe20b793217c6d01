/*
 * Gives typed access to the views of the bill payee add screen layout without repeated lookups.
 * Callers get an instance from either inflate overload or from bind: inflate builds
 * R.layout.activity_bill_payee_add and passes its root to bind. bind finds each required child by
 * id in a fixed order and wraps the included toolbar in its own LayoutToolBarBinding. Only then
 * does it call the private constructor, which stores the references once in final fields. If any
 * child is missing, bind throws a NullPointerException naming that view's resource, so no instance
 * is ever built with a null field.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Implements ViewBinding, so getRoot exposes the layout's top-level view. Every public field is
 * final and set once in the constructor.
 */
public final class ActivityBillPayeeAddBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and read only through getRoot. The constructor's callers
   * cast it to ConstraintLayout first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBillPayeeStateSpinner;

  /**
   * Typed as the toolbar's own binding rather than as a View. The toolbar comes from an included
   * layout, and its inner views are reached through this nested binding.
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

  /**
   * ButtonPrimary is the project's own widget type. The generic lookup in bind casts at the
   * assignment, so a view with this id of any other class fails with a ClassCastException there.
   */
  @NonNull
  public final ButtonPrimary viewBillPayeeSaveButton;

  @NonNull
  public final Spinner viewBillPayeeStateSpinner;

  @NonNull
  public final ImageView viewBillPayeeStateSpinnerChevron;

  @NonNull
  public final TextView viewBillPayeeStateSpinnerError;

  @NonNull
  public final EditText viewBillPayeeZip;

  @NonNull
  public final TextView viewBillPayeeZipError;

  /**
   * Private, and called only from bind after every argument has been checked for null. Many
   * parameters share a type (EditText, TextView, LinearLayout), so swapping two arguments here or
   * in bind still compiles and silently binds the wrong views.
   */
  private ActivityBillPayeeAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBillPayeeStateSpinner, @NonNull LayoutToolBarBinding llToolbar,
      @NonNull EditText viewBillPayeeAccountConfirmation,
      @NonNull TextView viewBillPayeeAccountConfirmationError,
      @NonNull EditText viewBillPayeeAccountNo, @NonNull TextView viewBillPayeeAccountNoError,
      @NonNull EditText viewBillPayeeAddress, @NonNull TextView viewBillPayeeAddressError,
      @NonNull EditText viewBillPayeeCity, @NonNull TextView viewBillPayeeCityError,
      @NonNull LinearLayout viewBillPayeeLayoutAccountConfirmation,
      @NonNull LinearLayout viewBillPayeeLayoutAccountNo,
      @NonNull LinearLayout viewBillPayeeLayoutAddress,
      @NonNull LinearLayout viewBillPayeeLayoutCity, @NonNull LinearLayout viewBillPayeeLayoutName,
      @NonNull LinearLayout viewBillPayeeLayoutNickname,
      @NonNull LinearLayout viewBillPayeeLayoutState, @NonNull LinearLayout viewBillPayeeLayoutZip,
      @NonNull EditText viewBillPayeeName, @NonNull TextView viewBillPayeeNameError,
      @NonNull EditText viewBillPayeeNickname, @NonNull LinearLayout viewBillPayeePrompt,
      @NonNull ButtonPrimary viewBillPayeeSaveButton, @NonNull Spinner viewBillPayeeStateSpinner,
      @NonNull ImageView viewBillPayeeStateSpinnerChevron,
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
    this.viewBillPayeeStateSpinnerChevron = viewBillPayeeStateSpinnerChevron;
    this.viewBillPayeeStateSpinnerError = viewBillPayeeStateSpinnerError;
    this.viewBillPayeeZip = viewBillPayeeZip;
    this.viewBillPayeeZipError = viewBillPayeeZipError;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attachment. With no parent, the inflater cannot build layout
   * parameters for the root, so its layout_ attributes take effect only once something adds it to
   * a container.
   */
  @NonNull
  public static ActivityBillPayeeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPayeeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches by hand below. With true, LayoutInflater
    // would return the parent instead of the inflated view, and bind needs the layout's own root.
    // Passing parent still lets the root's layout parameters be generated.
    View root = inflater.inflate(R.layout.activity_bill_payee_add, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers asking
    // for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so attaching it to the parent first does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout holding every
   * required id. Example: if the layout lacked viewBillPayeeCity, the first seven lookups would
   * succeed, then id would be left as R.id.viewBillPayeeCity at the break. The exception message
   * would read "Missing required view with ID: com.jaltatix.lyft:id/viewBillPayeeCity".
   */
  @NonNull
  public static ActivityBillPayeeAddBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, id holds its resource id when breaking out.
    int id;
    // The block exits normally only through its return. Each break skips that return and lands on
    // the throw below, so that code runs only when a view is missing.
    missingId: {
      // id is reassigned before every lookup, so when a break happens it always holds the id of
      // the view that failed.
      id = R.id.llBillPayeeStateSpinner;
      LinearLayout llBillPayeeStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llBillPayeeStateSpinner == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // Fetched as a plain View because it only feeds LayoutToolBarBinding.bind and is not stored
      // directly.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before the remaining
      // lookups, so its result is ready when the constructor is called.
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
      // The generic return type infers ButtonPrimary from the declaration, so a mismatched view
      // class fails with a ClassCastException here, not a null check.
      ButtonPrimary viewBillPayeeSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeSaveButton == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeStateSpinner;
      Spinner viewBillPayeeStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeStateSpinner == null) {
        break missingId;
      }

      id = R.id.viewBillPayeeStateSpinnerChevron;
      ImageView viewBillPayeeStateSpinnerChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPayeeStateSpinnerChevron == null) {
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

      // The cast is not checked by the labeled block. A root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityBillPayeeAddBinding((ConstraintLayout) rootView,
          llBillPayeeStateSpinner, binding_llToolbar, viewBillPayeeAccountConfirmation,
          viewBillPayeeAccountConfirmationError, viewBillPayeeAccountNo, viewBillPayeeAccountNoError,
          viewBillPayeeAddress, viewBillPayeeAddressError, viewBillPayeeCity, viewBillPayeeCityError,
          viewBillPayeeLayoutAccountConfirmation, viewBillPayeeLayoutAccountNo,
          viewBillPayeeLayoutAddress, viewBillPayeeLayoutCity, viewBillPayeeLayoutName,
          viewBillPayeeLayoutNickname, viewBillPayeeLayoutState, viewBillPayeeLayoutZip,
          viewBillPayeeName, viewBillPayeeNameError, viewBillPayeeNickname, viewBillPayeePrompt,
          viewBillPayeeSaveButton, viewBillPayeeStateSpinner, viewBillPayeeStateSpinnerChevron,
          viewBillPayeeStateSpinnerError, viewBillPayeeZip, viewBillPayeeZipError);
    }
    // getResourceName turns the numeric id left by the break into the readable package:type/entry
    // form. Because the id comes from R, it resolves against the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
