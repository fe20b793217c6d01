/*
 * Binds the add-recipient form screen. inflate expands the layout resource and passes its root to
 * bind, which resolves twenty-six required children by id and fixes them in one immutable object
 * read through public fields and getRoot. Of these, eight are EditText inputs, twelve are
 * TextViews and two are LinearLayout containers; the rest are a ScrollView, two buttons and a
 * nested toolbar binding. bind checks ids in a fixed order and throws a NullPointerException
 * naming the first absent one, so the object is either fully populated or not created at all.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivitySendMoneyAddRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumberError;

  @NonNull
  public final TextView bankNameError;

  @NonNull
  public final TextView confirmAccountNumberError;

  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final TextView firstNameError;

  @NonNull
  public final TextView labelConfirmAccount;

  @NonNull
  public final TextView lastNameError;

  @NonNull
  public final TextView mobileNumberError;

  @NonNull
  public final TextView routingNumberError;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LayoutToolBarBinding toolbarAddRecipient;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvRoutingNumber;

  @NonNull
  public final LinearLayout viewAddRecipientCardBankAccountContainer;

  @NonNull
  public final EditText viewAddRecipientCardBankAccountNumber;

  @NonNull
  public final EditText viewAddRecipientCardBankAccountNumberConfirm;

  @NonNull
  public final EditText viewAddRecipientCardBankName;

  @NonNull
  public final EditText viewAddRecipientCardBankRoutingNumber;

  @NonNull
  public final EditText viewAddRecipientFirstName;

  @NonNull
  public final EditText viewAddRecipientLastName;

  @NonNull
  public final EditText viewAddRecipientMobile;

  @NonNull
  public final EditText viewAddRecipientNickName;

  @NonNull
  public final ButtonPrimary viewAddRecipientSaveButton;

  @NonNull
  public final TextView viewAddRecipientSub1;

  @NonNull
  public final TextView viewAddRecipientSub2;

  @NonNull
  public final ButtonSecondary viewEditRecipientDeleteButton;

  private ActivitySendMoneyAddRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumberError, @NonNull TextView bankNameError,
      @NonNull TextView confirmAccountNumberError, @NonNull LinearLayout continueLayout,
      @NonNull TextView firstNameError, @NonNull TextView labelConfirmAccount,
      @NonNull TextView lastNameError, @NonNull TextView mobileNumberError,
      @NonNull TextView routingNumberError, @NonNull ScrollView scrollView,
      @NonNull LayoutToolBarBinding toolbarAddRecipient, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvRoutingNumber,
      @NonNull LinearLayout viewAddRecipientCardBankAccountContainer,
      @NonNull EditText viewAddRecipientCardBankAccountNumber,
      @NonNull EditText viewAddRecipientCardBankAccountNumberConfirm,
      @NonNull EditText viewAddRecipientCardBankName,
      @NonNull EditText viewAddRecipientCardBankRoutingNumber,
      @NonNull EditText viewAddRecipientFirstName, @NonNull EditText viewAddRecipientLastName,
      @NonNull EditText viewAddRecipientMobile, @NonNull EditText viewAddRecipientNickName,
      @NonNull ButtonPrimary viewAddRecipientSaveButton, @NonNull TextView viewAddRecipientSub1,
      @NonNull TextView viewAddRecipientSub2, @NonNull ButtonSecondary viewEditRecipientDeleteButton) {
    this.rootView = rootView;
    this.accountNumberError = accountNumberError;
    this.bankNameError = bankNameError;
    this.confirmAccountNumberError = confirmAccountNumberError;
    this.continueLayout = continueLayout;
    this.firstNameError = firstNameError;
    this.labelConfirmAccount = labelConfirmAccount;
    this.lastNameError = lastNameError;
    this.mobileNumberError = mobileNumberError;
    this.routingNumberError = routingNumberError;
    this.scrollView = scrollView;
    this.toolbarAddRecipient = toolbarAddRecipient;
    this.tvAccountNumber = tvAccountNumber;
    this.tvRoutingNumber = tvRoutingNumber;
    this.viewAddRecipientCardBankAccountContainer = viewAddRecipientCardBankAccountContainer;
    this.viewAddRecipientCardBankAccountNumber = viewAddRecipientCardBankAccountNumber;
    this.viewAddRecipientCardBankAccountNumberConfirm = viewAddRecipientCardBankAccountNumberConfirm;
    this.viewAddRecipientCardBankName = viewAddRecipientCardBankName;
    this.viewAddRecipientCardBankRoutingNumber = viewAddRecipientCardBankRoutingNumber;
    this.viewAddRecipientFirstName = viewAddRecipientFirstName;
    this.viewAddRecipientLastName = viewAddRecipientLastName;
    this.viewAddRecipientMobile = viewAddRecipientMobile;
    this.viewAddRecipientNickName = viewAddRecipientNickName;
    this.viewAddRecipientSaveButton = viewAddRecipientSaveButton;
    this.viewAddRecipientSub1 = viewAddRecipientSub1;
    this.viewAddRecipientSub2 = viewAddRecipientSub2;
    this.viewEditRecipientDeleteButton = viewEditRecipientDeleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMoneyAddRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyAddRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_send_money_add_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyAddRecipientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes id first and then tests the result, so at any break id names the view
    // just searched for. Moving an assignment after its check would make the message name the
    // wrong view.
    missingId: {
      id = R.id.accountNumberError;
      TextView accountNumberError = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberError == null) {
        break missingId;
      }

      id = R.id.bankNameError;
      TextView bankNameError = ViewBindings.findChildViewById(rootView, id);
      if (bankNameError == null) {
        break missingId;
      }

      id = R.id.confirmAccountNumberError;
      TextView confirmAccountNumberError = ViewBindings.findChildViewById(rootView, id);
      if (confirmAccountNumberError == null) {
        break missingId;
      }

      id = R.id.continueLayout;
      LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.firstNameError;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.labelConfirmAccount;
      TextView labelConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirmAccount == null) {
        break missingId;
      }

      id = R.id.lastNameError;
      TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      id = R.id.mobileNumberError;
      TextView mobileNumberError = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberError == null) {
        break missingId;
      }

      id = R.id.routingNumberError;
      TextView routingNumberError = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberError == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Each lookup searches below rootView rather than inside earlier results, so the order of
      // these blocks is independent of how the views are nested in the layout.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarAddRecipient;
      // Fetched as a plain View and wrapped by LayoutToolBarBinding.bind before the next lookup,
      // so the field stores that nested binding.
      View toolbarAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddRecipient == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbarAddRecipient = LayoutToolBarBinding.bind(toolbarAddRecipient);

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvRoutingNumber;
      TextView tvRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutingNumber == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientCardBankAccountContainer;
      LinearLayout viewAddRecipientCardBankAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientCardBankAccountContainer == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientCardBankAccountNumber;
      EditText viewAddRecipientCardBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientCardBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientCardBankAccountNumberConfirm;
      EditText viewAddRecipientCardBankAccountNumberConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientCardBankAccountNumberConfirm == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientCardBankName;
      EditText viewAddRecipientCardBankName = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientCardBankName == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientCardBankRoutingNumber;
      EditText viewAddRecipientCardBankRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientCardBankRoutingNumber == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientFirstName;
      EditText viewAddRecipientFirstName = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientFirstName == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientLastName;
      EditText viewAddRecipientLastName = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientLastName == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientMobile;
      EditText viewAddRecipientMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientMobile == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientNickName;
      EditText viewAddRecipientNickName = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientNickName == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientSaveButton;
      ButtonPrimary viewAddRecipientSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientSaveButton == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientSub1;
      TextView viewAddRecipientSub1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientSub1 == null) {
        break missingId;
      }

      id = R.id.viewAddRecipientSub2;
      TextView viewAddRecipientSub2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAddRecipientSub2 == null) {
        break missingId;
      }

      id = R.id.viewEditRecipientDeleteButton;
      // This is the last check. If only this id were absent, every earlier lookup would succeed
      // and the exception would name viewEditRecipientDeleteButton.
      ButtonSecondary viewEditRecipientDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientDeleteButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as the TextViews and EditTexts, so a swapped pair would still compile but fill the
      // wrong fields.
      return new ActivitySendMoneyAddRecipientBinding((ConstraintLayout) rootView,
          accountNumberError, bankNameError, confirmAccountNumberError, continueLayout,
          firstNameError, labelConfirmAccount, lastNameError, mobileNumberError,
          routingNumberError, scrollView, binding_toolbarAddRecipient, tvAccountNumber, tvRoutingNumber,
          viewAddRecipientCardBankAccountContainer, viewAddRecipientCardBankAccountNumber,
          viewAddRecipientCardBankAccountNumberConfirm, viewAddRecipientCardBankName,
          viewAddRecipientCardBankRoutingNumber, viewAddRecipientFirstName,
          viewAddRecipientLastName, viewAddRecipientMobile, viewAddRecipientNickName,
          viewAddRecipientSaveButton, viewAddRecipientSub1, viewAddRecipientSub2,
          viewEditRecipientDeleteButton);
    }
    // id holds the failed lookup, giving a message like "Missing required view with ID:
    // com.jaltatix.lyft:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
