/*
 * Binds R.layout.activity_send_money_options, whose root LinearLayout is exposed both through
 * getRoot and as main. bind finds two included items and an included toolbar by id, wraps each
 * found view in its own binding class, and at the first id it cannot find throws a
 * NullPointerException naming it. inflate builds the tree and delegates to bind.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ActivitySendMoneyOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Both transfer entries share ItemProfileSettingsBinding, so each included item is reached
   * through its own nested binding rather than through raw views.
   */
  @NonNull
  public final ItemProfileSettingsBinding sendBankTransfer;

  @NonNull
  public final ItemProfileSettingsBinding sendInstantTransfer;

  @NonNull
  public final LayoutToolBarBinding sendMoneyOptionsToolbar;

  private ActivitySendMoneyOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull ItemProfileSettingsBinding sendBankTransfer,
      @NonNull ItemProfileSettingsBinding sendInstantTransfer,
      @NonNull LayoutToolBarBinding sendMoneyOptionsToolbar) {
    this.rootView = rootView;
    this.main = main;
    this.sendBankTransfer = sendBankTransfer;
    this.sendInstantTransfer = sendInstantTransfer;
    this.sendMoneyOptionsToolbar = sendMoneyOptionsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMoneyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent; attaching
    // happens below only when requested.
    View root = inflater.inflate(R.layout.activity_send_money_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.sendBankTransfer;
      View sendBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (sendBankTransfer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check confirms that the included view exists.
      ItemProfileSettingsBinding binding_sendBankTransfer = ItemProfileSettingsBinding.bind(sendBankTransfer);

      id = R.id.sendInstantTransfer;
      View sendInstantTransfer = ViewBindings.findChildViewById(rootView, id);
      if (sendInstantTransfer == null) {
        break missingId;
      }
      ItemProfileSettingsBinding binding_sendInstantTransfer = ItemProfileSettingsBinding.bind(sendInstantTransfer);

      id = R.id.send_money_options_toolbar;
      View sendMoneyOptionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyOptionsToolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_sendMoneyOptionsToolbar = LayoutToolBarBinding.bind(sendMoneyOptionsToolbar);

      // Both ItemProfileSettingsBinding arguments have the same type, so their order here must
      // match the constructor, or the bank and instant entries would silently swap.
      return new ActivitySendMoneyOptionsBinding((LinearLayout) rootView, main,
          binding_sendBankTransfer, binding_sendInstantTransfer, binding_sendMoneyOptionsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
