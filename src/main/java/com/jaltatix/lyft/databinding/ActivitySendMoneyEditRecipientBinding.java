/*
 * Gives typed access to the views of the edit-recipient layout, so callers use fields instead of
 * looking views up themselves. inflate builds the tree from
 * R.layout.activity_send_money_edit_recipient and passes its root to bind, and bind can also be
 * called on a tree built elsewhere. bind looks up each required id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Otherwise it hands
 * every found view to the private constructor, and the resulting object only stores those
 * references.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Instances are immutable holders: every field is final, and the private constructor, called only
 * from bind, sets each one once.
 */
public final class ActivitySendMoneyEditRecipientBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it receives to ConstraintLayout
   * only at the very end, so a root of another type fails with ClassCastException after every
   * child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar layout rather than a raw view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutToolBarBinding tollbarEditRecipient;

  /**
   * Typed as plain View because bind stores the found view without any cast, so any widget class
   * is accepted for this id but only View methods are available.
   */
  @NonNull
  public final View viewEditReceipentSendMoneyAccountTypeSpinnerLine;

  /**
   * bind casts the view with this id to LinearLayout, so the layout must use LinearLayout or a
   * subclass here.
   */
  @NonNull
  public final LinearLayout viewEditRecipientCardBankAccountContainer;

  @NonNull
  public final TextInputEditText viewEditRecipientCardBankAccountNumber;

  /**
   * The account number and its confirmation copy are separate inputs with separate ids, each
   * paired with its own TextInputLayout field below.
   */
  @NonNull
  public final TextInputEditText viewEditRecipientCardBankAccountNumberConfirm;

  @NonNull
  public final TextInputLayout viewEditRecipientCardBankAccountNumberConfirmLayout;

  @NonNull
  public final TextInputLayout viewEditRecipientCardBankAccountNumberLayout;

  @NonNull
  public final TextInputEditText viewEditRecipientCardBankName;

  @NonNull
  public final TextInputLayout viewEditRecipientCardBankNameLayout;

  @NonNull
  public final TextInputEditText viewEditRecipientCardBankRoutingNumber;

  @NonNull
  public final TextInputLayout viewEditRecipientCardBankRoutingNumberLayout;

  /**
   * ButtonSecondary and ButtonPrimary are app widget classes, and bind's casts require the views
   * with these ids to be exactly those classes or subclasses.
   */
  @NonNull
  public final ButtonSecondary viewEditRecipientDeleteButton;

  @NonNull
  public final TextInputEditText viewEditRecipientFirstName;

  @NonNull
  public final TextInputEditText viewEditRecipientLastName;

  @NonNull
  public final TextInputLayout viewEditRecipientLayoutFirstName;

  @NonNull
  public final TextInputLayout viewEditRecipientLayoutLastName;

  @NonNull
  public final TextInputLayout viewEditRecipientLayoutMobile;

  @NonNull
  public final TextInputLayout viewEditRecipientLayoutNickName;

  @NonNull
  public final TextInputEditText viewEditRecipientMobile;

  @NonNull
  public final TextInputEditText viewEditRecipientNickName;

  /**
   * Cast to ButtonPrimary in bind, unlike the delete button, which is cast to ButtonSecondary.
   */
  @NonNull
  public final ButtonPrimary viewEditRecipientSaveButton;

  @NonNull
  public final TextView viewEditRecipientSub1;

  @NonNull
  public final TextView viewEditRecipientSub2;

  /**
   * The account type has both a TextInputLayout and a Spinner, plus a separate hint TextView and a
   * plain line View, all bound by distinct ids.
   */
  @NonNull
  public final TextInputLayout viewSendMoneyAccountTypeLayout;

  @NonNull
  public final Spinner viewSendMoneyAccountTypeSpinner;

  @NonNull
  public final TextView viewSendMoneyEditReceipentAccountTypeSpinnerHint;

  /**
   * Performs no checks of its own, because bind has already rejected every missing view before it
   * calls this constructor.
   */
  private ActivitySendMoneyEditRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding tollbarEditRecipient,
      @NonNull View viewEditReceipentSendMoneyAccountTypeSpinnerLine,
      @NonNull LinearLayout viewEditRecipientCardBankAccountContainer,
      @NonNull TextInputEditText viewEditRecipientCardBankAccountNumber,
      @NonNull TextInputEditText viewEditRecipientCardBankAccountNumberConfirm,
      @NonNull TextInputLayout viewEditRecipientCardBankAccountNumberConfirmLayout,
      @NonNull TextInputLayout viewEditRecipientCardBankAccountNumberLayout,
      @NonNull TextInputEditText viewEditRecipientCardBankName,
      @NonNull TextInputLayout viewEditRecipientCardBankNameLayout,
      @NonNull TextInputEditText viewEditRecipientCardBankRoutingNumber,
      @NonNull TextInputLayout viewEditRecipientCardBankRoutingNumberLayout,
      @NonNull ButtonSecondary viewEditRecipientDeleteButton,
      @NonNull TextInputEditText viewEditRecipientFirstName,
      @NonNull TextInputEditText viewEditRecipientLastName,
      @NonNull TextInputLayout viewEditRecipientLayoutFirstName,
      @NonNull TextInputLayout viewEditRecipientLayoutLastName,
      @NonNull TextInputLayout viewEditRecipientLayoutMobile,
      @NonNull TextInputLayout viewEditRecipientLayoutNickName,
      @NonNull TextInputEditText viewEditRecipientMobile,
      @NonNull TextInputEditText viewEditRecipientNickName,
      @NonNull ButtonPrimary viewEditRecipientSaveButton, @NonNull TextView viewEditRecipientSub1,
      @NonNull TextView viewEditRecipientSub2,
      @NonNull TextInputLayout viewSendMoneyAccountTypeLayout,
      @NonNull Spinner viewSendMoneyAccountTypeSpinner,
      @NonNull TextView viewSendMoneyEditReceipentAccountTypeSpinnerHint) {
    this.rootView = rootView;
    this.tollbarEditRecipient = tollbarEditRecipient;
    this.viewEditReceipentSendMoneyAccountTypeSpinnerLine = viewEditReceipentSendMoneyAccountTypeSpinnerLine;
    this.viewEditRecipientCardBankAccountContainer = viewEditRecipientCardBankAccountContainer;
    this.viewEditRecipientCardBankAccountNumber = viewEditRecipientCardBankAccountNumber;
    this.viewEditRecipientCardBankAccountNumberConfirm = viewEditRecipientCardBankAccountNumberConfirm;
    this.viewEditRecipientCardBankAccountNumberConfirmLayout = viewEditRecipientCardBankAccountNumberConfirmLayout;
    this.viewEditRecipientCardBankAccountNumberLayout = viewEditRecipientCardBankAccountNumberLayout;
    this.viewEditRecipientCardBankName = viewEditRecipientCardBankName;
    this.viewEditRecipientCardBankNameLayout = viewEditRecipientCardBankNameLayout;
    this.viewEditRecipientCardBankRoutingNumber = viewEditRecipientCardBankRoutingNumber;
    this.viewEditRecipientCardBankRoutingNumberLayout = viewEditRecipientCardBankRoutingNumberLayout;
    this.viewEditRecipientDeleteButton = viewEditRecipientDeleteButton;
    this.viewEditRecipientFirstName = viewEditRecipientFirstName;
    this.viewEditRecipientLastName = viewEditRecipientLastName;
    this.viewEditRecipientLayoutFirstName = viewEditRecipientLayoutFirstName;
    this.viewEditRecipientLayoutLastName = viewEditRecipientLayoutLastName;
    this.viewEditRecipientLayoutMobile = viewEditRecipientLayoutMobile;
    this.viewEditRecipientLayoutNickName = viewEditRecipientLayoutNickName;
    this.viewEditRecipientMobile = viewEditRecipientMobile;
    this.viewEditRecipientNickName = viewEditRecipientNickName;
    this.viewEditRecipientSaveButton = viewEditRecipientSaveButton;
    this.viewEditRecipientSub1 = viewEditRecipientSub1;
    this.viewEditRecipientSub2 = viewEditRecipientSub2;
    this.viewSendMoneyAccountTypeLayout = viewSendMoneyAccountTypeLayout;
    this.viewSendMoneyAccountTypeSpinner = viewSendMoneyAccountTypeSpinner;
    this.viewSendMoneyEditReceipentAccountTypeSpinnerHint = viewSendMoneyEditReceipentAccountTypeSpinnerHint;
  }

  /**
   * Returns the same root that bind received, which is the top of the inflated tree and the view
   * to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the root is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySendMoneyEditRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params for the root, and attaching is done by hand below;
   * when attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivitySendMoneyEditRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than
    // parent, which bind needs in order to search beneath it.
    View root = inflater.inflate(R.layout.activity_send_money_edit_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it passes through the same lookups in bind.
    return bind(root);
  }

  /**
   * Accepts any tree that already contains these ids; each view is found under rootView by id and
   * then cast to its field's type.
   */
  @NonNull
  public static ActivitySendMoneyEditRecipientBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break inside this labeled block jumps past the return to the error path below; normal
    // completion never reaches that path, because the block ends in a return.
    missingId: {
      // Lookups stop at the first absent view, so only that id is reported. For example, if the
      // toolbar exists but the spinner line does not, the break fires with id equal to
      // R.id.view_edit_receipent_send_money_account_type_spinner_line.
      id = R.id.tollbar_edit_recipient;
      View tollbarEditRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tollbarEditRecipient == null) {
        break missingId;
      }
      // The toolbar's nested binding is built only after the null check, since its bind is given
      // the found view.
      LayoutToolBarBinding binding_tollbarEditRecipient = LayoutToolBarBinding.bind(tollbarEditRecipient);

      // No cast is applied here, which matches the plain View field type.
      id = R.id.view_edit_receipent_send_money_account_type_spinner_line;
      View viewEditReceipentSendMoneyAccountTypeSpinnerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEditReceipentSendMoneyAccountTypeSpinnerLine == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_account_container;
      // A null result passes the cast and is caught by the check below, but a non-null view of the
      // wrong class throws ClassCastException instead of the missing-view error.
      LinearLayout viewEditRecipientCardBankAccountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankAccountContainer == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_account_number;
      // From here the account, bank-name and routing inputs and their TextInputLayout wrappers are
      // each fetched by their own id and checked on their own, so any one of them alone can
      // trigger the error.
      TextInputEditText viewEditRecipientCardBankAccountNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_account_number_confirm;
      TextInputEditText viewEditRecipientCardBankAccountNumberConfirm = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankAccountNumberConfirm == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_account_number_confirm_layout;
      TextInputLayout viewEditRecipientCardBankAccountNumberConfirmLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankAccountNumberConfirmLayout == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_account_number_layout;
      TextInputLayout viewEditRecipientCardBankAccountNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankAccountNumberLayout == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_name;
      TextInputEditText viewEditRecipientCardBankName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankName == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_name_layout;
      TextInputLayout viewEditRecipientCardBankNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankNameLayout == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_routing_number;
      TextInputEditText viewEditRecipientCardBankRoutingNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankRoutingNumber == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_card_bank_routing_number_layout;
      TextInputLayout viewEditRecipientCardBankRoutingNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientCardBankRoutingNumberLayout == null) {
        break missingId;
      }

      // Cast to the app's ButtonSecondary, so the layout must declare that class for the delete
      // button id.
      id = R.id.view_edit_recipient_delete_button;
      ButtonSecondary viewEditRecipientDeleteButton = (ButtonSecondary) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientDeleteButton == null) {
        break missingId;
      }

      // Name, mobile and nickname follow the same pattern: the edit texts are fetched first, then
      // their layouts, then the remaining edit texts.
      id = R.id.view_edit_recipient_first_name;
      TextInputEditText viewEditRecipientFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientFirstName == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_last_name;
      TextInputEditText viewEditRecipientLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientLastName == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_layout_first_name;
      TextInputLayout viewEditRecipientLayoutFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_layout_last_name;
      TextInputLayout viewEditRecipientLayoutLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientLayoutLastName == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_layout_mobile;
      TextInputLayout viewEditRecipientLayoutMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientLayoutMobile == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_layout_nick_name;
      TextInputLayout viewEditRecipientLayoutNickName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientLayoutNickName == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_mobile;
      TextInputEditText viewEditRecipientMobile = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientMobile == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_nick_name;
      TextInputEditText viewEditRecipientNickName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientNickName == null) {
        break missingId;
      }

      // Cast to the app's ButtonPrimary, so the layout must declare that class for the save button
      // id.
      id = R.id.view_edit_recipient_save_button;
      ButtonPrimary viewEditRecipientSaveButton = (ButtonPrimary) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientSaveButton == null) {
        break missingId;
      }

      // The two sub TextViews have distinct ids and are checked separately.
      id = R.id.view_edit_recipient_sub_1;
      TextView viewEditRecipientSub1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientSub1 == null) {
        break missingId;
      }

      id = R.id.view_edit_recipient_sub_2;
      TextView viewEditRecipientSub2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewEditRecipientSub2 == null) {
        break missingId;
      }

      id = R.id.view_send_money_account_type_layout;
      TextInputLayout viewSendMoneyAccountTypeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyAccountTypeLayout == null) {
        break missingId;
      }

      // The Spinner and the account-type TextInputLayout are separate views; both must be present.
      id = R.id.view_send_money_account_type_spinner;
      Spinner viewSendMoneyAccountTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyAccountTypeSpinner == null) {
        break missingId;
      }

      // This is the last required lookup: once it passes, every local is non-null and the
      // constructor call below can proceed.
      id = R.id.view_send_money_edit_receipent_account_type_spinner_hint;
      TextView viewSendMoneyEditReceipentAccountTypeSpinnerHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyEditReceipentAccountTypeSpinnerHint == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type (TextInputEditText, TextInputLayout, TextView), so swapping two of them would still
      // compile but would bind the wrong views.
      return new ActivitySendMoneyEditRecipientBinding((ConstraintLayout) rootView,
          binding_tollbarEditRecipient, viewEditReceipentSendMoneyAccountTypeSpinnerLine,
          viewEditRecipientCardBankAccountContainer, viewEditRecipientCardBankAccountNumber,
          viewEditRecipientCardBankAccountNumberConfirm,
          viewEditRecipientCardBankAccountNumberConfirmLayout,
          viewEditRecipientCardBankAccountNumberLayout, viewEditRecipientCardBankName,
          viewEditRecipientCardBankNameLayout, viewEditRecipientCardBankRoutingNumber,
          viewEditRecipientCardBankRoutingNumberLayout, viewEditRecipientDeleteButton,
          viewEditRecipientFirstName, viewEditRecipientLastName,
          viewEditRecipientLayoutFirstName, viewEditRecipientLayoutLastName,
          viewEditRecipientLayoutMobile, viewEditRecipientLayoutNickName,
          viewEditRecipientMobile, viewEditRecipientNickName, viewEditRecipientSaveButton,
          viewEditRecipientSub1, viewEditRecipientSub2, viewSendMoneyAccountTypeLayout,
          viewSendMoneyAccountTypeSpinner, viewSendMoneyEditReceipentAccountTypeSpinnerHint);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing save button produces the fixed prefix followed by a name ending in
    // id/view_edit_recipient_save_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
