/*
 * Binds the views of the activity_send_money layout to typed, non-null fields so callers can reach
 * them without their own lookups. A caller gets an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up each required child by id and wraps the included toolbar in its own
 * LayoutToolBarBinding. Only then does it build the object, and if any child is missing it throws
 * rather than returning a partial binding. Every field is final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivitySendMoneyBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; it is the same object that
   * was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView achBannerView;

  @NonNull
  public final TextView amountError;

  @NonNull
  public final TextView btnViewLimit;

  @NonNull
  public final LinearLayout clFederalWeekendsAlertContainer;

  /**
   * Bound from id continue_layout: snake-case ids become camel-case fields, so search the layout
   * by the id used in bind rather than by this name.
   */
  @NonNull
  public final LinearLayout continueLayout;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelSendOn;

  @NonNull
  public final TextView labelTo;

  @NonNull
  public final LinearLayout limitView;

  @NonNull
  public final TextView recipientError;

  @NonNull
  public final TextView sendMoneyRecipient;

  @NonNull
  public final TextView titleBankTransfer;

  /**
   * Not a view but the nested binding that LayoutToolBarBinding.bind builds from the view with id
   * toolbar_send_money; the toolbar's children are reached through it.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarSendMoney;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvWeekdaysAlert;

  @NonNull
  public final TextView viewFeedbackFormImmediateAssistance;

  @NonNull
  public final EditText viewSendMoneyAmount;

  @NonNull
  public final ButtonPrimary viewSendMoneyButton;

  @NonNull
  public final EditText viewSendMoneyMessage;

  @NonNull
  public final TextView viewSendMoneyPrompt;

  @NonNull
  public final TextView viewSendMoneyPromptIntro;

  @NonNull
  public final LinearLayout viewSendMoneyRecipient;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null and the NonNull annotations hold for the life of the binding.
   */
  private ActivitySendMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView achBannerView, @NonNull TextView amountError,
      @NonNull TextView btnViewLimit, @NonNull LinearLayout clFederalWeekendsAlertContainer,
      @NonNull LinearLayout continueLayout, @NonNull ImageView ivAlert,
      @NonNull TextView labelAmount, @NonNull TextView labelSendOn, @NonNull TextView labelTo,
      @NonNull LinearLayout limitView, @NonNull TextView recipientError,
      @NonNull TextView sendMoneyRecipient, @NonNull TextView titleBankTransfer,
      @NonNull LayoutToolBarBinding toolbarSendMoney, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvWeekdaysAlert, @NonNull TextView viewFeedbackFormImmediateAssistance,
      @NonNull EditText viewSendMoneyAmount, @NonNull ButtonPrimary viewSendMoneyButton,
      @NonNull EditText viewSendMoneyMessage, @NonNull TextView viewSendMoneyPrompt,
      @NonNull TextView viewSendMoneyPromptIntro, @NonNull LinearLayout viewSendMoneyRecipient) {
    this.rootView = rootView;
    this.achBannerView = achBannerView;
    this.amountError = amountError;
    this.btnViewLimit = btnViewLimit;
    this.clFederalWeekendsAlertContainer = clFederalWeekendsAlertContainer;
    this.continueLayout = continueLayout;
    this.ivAlert = ivAlert;
    this.labelAmount = labelAmount;
    this.labelSendOn = labelSendOn;
    this.labelTo = labelTo;
    this.limitView = limitView;
    this.recipientError = recipientError;
    this.sendMoneyRecipient = sendMoneyRecipient;
    this.titleBankTransfer = titleBankTransfer;
    this.toolbarSendMoney = toolbarSendMoney;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvWeekdaysAlert = tvWeekdaysAlert;
    this.viewFeedbackFormImmediateAssistance = viewFeedbackFormImmediateAssistance;
    this.viewSendMoneyAmount = viewSendMoneyAmount;
    this.viewSendMoneyButton = viewSendMoneyButton;
    this.viewSendMoneyMessage = viewSendMoneyMessage;
    this.viewSendMoneyPrompt = viewSendMoneyPrompt;
    this.viewSendMoneyPromptIntro = viewSendMoneyPromptIntro;
    this.viewSendMoneyRecipient = viewSendMoneyRecipient;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the view to show as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the inflater has no container from which to
   * build layout params for the layout's top element.
   */
  @NonNull
  public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySendMoneyBinding.inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the returned root
   * is the layout's own view and not the parent, while passing parent still lets the inflater
   * build layout params for it. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySendMoneyBinding.bind(root);
  }

  /**
   * Example of the order: if both labelTo and limitView are absent, the break happens at labelTo,
   * so only that id is reported, and limitView is named only by a later call once labelTo exists.
   */
  @NonNull
  public static ActivitySendMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.achBannerView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. The result is cast to the local's type, so a view of another class
      // carrying this id fails with ClassCastException.
      CardView achBannerView = ViewBindings.findChildViewById(rootView, id);
      if (achBannerView == null) {
        break missingId;
      }

      id = R.id.amountError;
      TextView amountError = ViewBindings.findChildViewById(rootView, id);
      if (amountError == null) {
        break missingId;
      }

      id = R.id.btnViewLimit;
      TextView btnViewLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLimit == null) {
        break missingId;
      }

      id = R.id.clFederalWeekendsAlertContainer;
      LinearLayout clFederalWeekendsAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFederalWeekendsAlertContainer == null) {
        break missingId;
      }

      id = R.id.continue_layout;
      LinearLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.labelSendOn;
      TextView labelSendOn = ViewBindings.findChildViewById(rootView, id);
      if (labelSendOn == null) {
        break missingId;
      }

      id = R.id.labelTo;
      TextView labelTo = ViewBindings.findChildViewById(rootView, id);
      if (labelTo == null) {
        break missingId;
      }

      id = R.id.limitView;
      LinearLayout limitView = ViewBindings.findChildViewById(rootView, id);
      if (limitView == null) {
        break missingId;
      }

      id = R.id.recipientError;
      TextView recipientError = ViewBindings.findChildViewById(rootView, id);
      if (recipientError == null) {
        break missingId;
      }

      id = R.id.sendMoneyRecipient;
      TextView sendMoneyRecipient = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyRecipient == null) {
        break missingId;
      }

      id = R.id.title_bank_transfer;
      TextView titleBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (titleBankTransfer == null) {
        break missingId;
      }

      id = R.id.toolbar_send_money;
      // Found as a plain View because it is the root of an included layout. This check covers only
      // that root, and the views inside it are resolved by LayoutToolBarBinding.bind.
      View toolbarSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSendMoney == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces here even
      // when a later view of this layout is also missing.
      LayoutToolBarBinding binding_toolbarSendMoney = LayoutToolBarBinding.bind(toolbarSendMoney);

      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_weekdays_alert;
      TextView tvWeekdaysAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdaysAlert == null) {
        break missingId;
      }

      id = R.id.view_feedback_form_immediate_assistance;
      TextView viewFeedbackFormImmediateAssistance = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackFormImmediateAssistance == null) {
        break missingId;
      }

      id = R.id.view_send_money_amount;
      EditText viewSendMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyAmount == null) {
        break missingId;
      }

      id = R.id.view_send_money_button;
      ButtonPrimary viewSendMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyButton == null) {
        break missingId;
      }

      id = R.id.view_send_money_message;
      EditText viewSendMoneyMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyMessage == null) {
        break missingId;
      }

      id = R.id.view_send_money_prompt;
      TextView viewSendMoneyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyPrompt == null) {
        break missingId;
      }

      id = R.id.view_send_money_prompt_intro;
      TextView viewSendMoneyPromptIntro = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyPromptIntro == null) {
        break missingId;
      }

      id = R.id.view_send_money_recipient;
      LinearLayout viewSendMoneyRecipient = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMoneyRecipient == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new ActivitySendMoneyBinding((ConstraintLayout) rootView, achBannerView, amountError,
          btnViewLimit, clFederalWeekendsAlertContainer, continueLayout, ivAlert, labelAmount,
          labelSendOn, labelTo, limitView, recipientError, sendMoneyRecipient, titleBankTransfer,
          binding_toolbarSendMoney, tvAvailableBalance, tvWeekdaysAlert,
          viewFeedbackFormImmediateAssistance, viewSendMoneyAmount, viewSendMoneyButton,
          viewSendMoneyMessage, viewSendMoneyPrompt, viewSendMoneyPromptIntro,
          viewSendMoneyRecipient);
    }
    // Reached only through a break, so id names the missing view. getResourceName turns the number
    // into a full name such as package:id/labelTo for the message, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
