/*
 * Holds typed references to the views of the fragment_deposit_screen layout: a ScrollView root and
 * three groups of four views, one group each for cash, check and direct deposit. Callers either
 * use an inflate method, which inflates the layout and passes the root to bind, or call bind on a
 * tree that is already inflated. bind looks up the twelve required IDs in a fixed order and builds
 * an instance only when all are found, so every public field is non-null once an instance exists;
 * otherwise it throws, naming the first missing ID.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class FragmentDepositScreenBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot so that the root keeps its ScrollView type; it is the same
   * view object bind received, only cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each group runs CardView, icon, subtitle, title, and each view is filled from the R.id that
   * shares its prefix.
   */
  @NonNull
  public final CardView viewCashDepositCard;

  @NonNull
  public final ImageView viewCashDepositCardIcon;

  @NonNull
  public final TextView viewCashDepositCardSubtitle;

  @NonNull
  public final TextView viewCashDepositCardTitle;

  @NonNull
  public final CardView viewCheckDepositCard;

  @NonNull
  public final ImageView viewCheckDepositCardIcon;

  @NonNull
  public final TextView viewCheckDepositCardSubtitle;

  @NonNull
  public final TextView viewCheckDepositCardTitle;

  @NonNull
  public final CardView viewDirectDepositCard;

  @NonNull
  public final ImageView viewDirectDepositCardIcon;

  @NonNull
  public final TextView viewDirectDepositCardSubtitle;

  @NonNull
  public final TextView viewDirectDepositCardTitle;

  /**
   * Private so that instances come only from bind, which has already checked every view for null;
   * nothing is checked here.
   */
  private FragmentDepositScreenBinding(@NonNull ScrollView rootView,
      @NonNull CardView viewCashDepositCard, @NonNull ImageView viewCashDepositCardIcon,
      @NonNull TextView viewCashDepositCardSubtitle, @NonNull TextView viewCashDepositCardTitle,
      @NonNull CardView viewCheckDepositCard, @NonNull ImageView viewCheckDepositCardIcon,
      @NonNull TextView viewCheckDepositCardSubtitle, @NonNull TextView viewCheckDepositCardTitle,
      @NonNull CardView viewDirectDepositCard, @NonNull ImageView viewDirectDepositCardIcon,
      @NonNull TextView viewDirectDepositCardSubtitle, @NonNull TextView viewDirectDepositCardTitle) {
    this.rootView = rootView;
    this.viewCashDepositCard = viewCashDepositCard;
    this.viewCashDepositCardIcon = viewCashDepositCardIcon;
    this.viewCashDepositCardSubtitle = viewCashDepositCardSubtitle;
    this.viewCashDepositCardTitle = viewCashDepositCardTitle;
    this.viewCheckDepositCard = viewCheckDepositCard;
    this.viewCheckDepositCardIcon = viewCheckDepositCardIcon;
    this.viewCheckDepositCardSubtitle = viewCheckDepositCardSubtitle;
    this.viewCheckDepositCardTitle = viewCheckDepositCardTitle;
    this.viewDirectDepositCard = viewDirectDepositCard;
    this.viewDirectDepositCardIcon = viewDirectDepositCardIcon;
    this.viewDirectDepositCardSubtitle = viewDirectDepositCardSubtitle;
    this.viewDirectDepositCardTitle = viewDirectDepositCardTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDepositScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams suited to it. attachToRoot is
    // false so that attaching happens only in the check below, at most once.
    View root = inflater.inflate(R.layout.fragment_deposit_screen, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDepositScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Each step sets id before searching. findChildViewById searches the root's children and their
    // subtrees, not the root itself, and returns the first match in child order or null. The first
    // null breaks out, and the remaining lookups are skipped, so only the earliest missing view in
    // this order is reported. The generic return is checked only at each assignment, so a view of
    // another class under one of these IDs throws ClassCastException instead.
    missingId: {
      id = R.id.view_cash_deposit_card;
      CardView viewCashDepositCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCashDepositCard == null) {
        break missingId;
      }

      id = R.id.view_cash_deposit_card_icon;
      ImageView viewCashDepositCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCashDepositCardIcon == null) {
        break missingId;
      }

      id = R.id.view_cash_deposit_card_subtitle;
      TextView viewCashDepositCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCashDepositCardSubtitle == null) {
        break missingId;
      }

      id = R.id.view_cash_deposit_card_title;
      TextView viewCashDepositCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCashDepositCardTitle == null) {
        break missingId;
      }

      id = R.id.view_check_deposit_card;
      CardView viewCheckDepositCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckDepositCard == null) {
        break missingId;
      }

      id = R.id.view_check_deposit_card_icon;
      ImageView viewCheckDepositCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckDepositCardIcon == null) {
        break missingId;
      }

      id = R.id.view_check_deposit_card_subtitle;
      TextView viewCheckDepositCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckDepositCardSubtitle == null) {
        break missingId;
      }

      id = R.id.view_check_deposit_card_title;
      TextView viewCheckDepositCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckDepositCardTitle == null) {
        break missingId;
      }

      id = R.id.view_direct_deposit_card;
      CardView viewDirectDepositCard = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectDepositCard == null) {
        break missingId;
      }

      id = R.id.view_direct_deposit_card_icon;
      ImageView viewDirectDepositCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectDepositCardIcon == null) {
        break missingId;
      }

      id = R.id.view_direct_deposit_card_subtitle;
      TextView viewDirectDepositCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectDepositCardSubtitle == null) {
        break missingId;
      }

      id = R.id.view_direct_deposit_card_title;
      TextView viewDirectDepositCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectDepositCardTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type fails here with
      // ClassCastException, even after all twelve lookups succeeded.
      return new FragmentDepositScreenBinding((ScrollView) rootView, viewCashDepositCard,
          viewCashDepositCardIcon, viewCashDepositCardSubtitle, viewCashDepositCardTitle,
          viewCheckDepositCard, viewCheckDepositCardIcon, viewCheckDepositCardSubtitle,
          viewCheckDepositCardTitle, viewDirectDepositCard, viewDirectDepositCardIcon,
          viewDirectDepositCardSubtitle, viewDirectDepositCardTitle);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name. For
    // example, if the cash card and its icon are found but view_cash_deposit_card_subtitle is not,
    // id still equals that subtitle's ID here and its full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
