/*
 * Binds the four required children of the dialog_date_picker layout, plus its ConstraintLayout
 * root, to typed fields. The inflate overloads create the tree and pass it to bind. bind checks
 * each id in turn and either returns a fully populated binding or throws, naming the first id it
 * could not find.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.core.widgets.ButtonSecondary;
import com.jaltatix.core.widgets.ButtonSecondarySmall;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Holds the views of dialog_date_picker. ButtonSecondary here comes from com.jaltatix.core.widgets,
 * not com.jaltatix.lyft.widgets, so the layout must declare that class.
 */
public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ButtonPrimary datePickerButton;

  @NonNull
  public final ButtonSecondary datePickerButtonCancel;

  /**
   * A ButtonSecondarySmall from the core widgets package; the layout must declare that class at
   * this id, or the lookup yields a view of the wrong type.
   */
  @NonNull
  public final ButtonSecondarySmall datePickerButtonClear;

  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePicker, @NonNull ButtonPrimary datePickerButton,
      @NonNull ButtonSecondary datePickerButtonCancel,
      @NonNull ButtonSecondarySmall datePickerButtonClear) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datePickerButton = datePickerButton;
    this.datePickerButtonCancel = datePickerButtonCancel;
    this.datePickerButtonClear = datePickerButtonClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root and not the parent;
    // attaching happens in the next step only when asked.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id pointing at the missing
    // view and the throw below reports it.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_button;
      ButtonPrimary datePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (datePickerButton == null) {
        break missingId;
      }

      id = R.id.date_picker_button_cancel;
      ButtonSecondary datePickerButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (datePickerButtonCancel == null) {
        break missingId;
      }

      id = R.id.date_picker_button_clear;
      ButtonSecondarySmall datePickerButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (datePickerButtonClear == null) {
        break missingId;
      }

      // The cast needs the root of dialog_date_picker to be a ConstraintLayout; another root type
      // throws ClassCastException.
      return new DialogDatePickerBinding((ConstraintLayout) rootView, datePicker, datePickerButton,
          datePickerButtonCancel, datePickerButtonClear);
    }
    // getResourceName gives the readable name of the absent id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
