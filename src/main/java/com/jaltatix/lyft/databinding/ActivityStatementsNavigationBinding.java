/*
 * Gives typed references to the views of the statements navigation layout, so callers need no
 * lookups of their own. Both inflate overloads create the hierarchy and pass its root to bind.
 * bind finds each required child by id in a fixed order and wraps the nested toolbar in a
 * LayoutToolBarBinding. It builds the holder only when every lookup succeeds, so a returned
 * binding never has a null field.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ActivityStatementsNavigationBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which returns it as the concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView icMainAccountNav;

  @NonNull
  public final ImageView icSavingsAccountNav;

  @NonNull
  public final ImageView ivMainAccount;

  @NonNull
  public final ImageView ivSavingsAccount;

  @NonNull
  public final LinearLayout layoutMainAccount;

  @NonNull
  public final LinearLayout layoutSavingsAccount;

  /**
   * Holds a nested binding rather than a View; the toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvMainAccount;

  @NonNull
  public final TextView tvSavingsAccount;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityStatementsNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView icMainAccountNav,
      @NonNull ImageView icSavingsAccountNav, @NonNull ImageView ivMainAccount,
      @NonNull ImageView ivSavingsAccount, @NonNull LinearLayout layoutMainAccount,
      @NonNull LinearLayout layoutSavingsAccount, @NonNull LayoutToolBarBinding toolbar,
      @NonNull TextView tvMainAccount, @NonNull TextView tvSavingsAccount) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.icMainAccountNav = icMainAccountNav;
    this.icSavingsAccountNav = icSavingsAccountNav;
    this.ivMainAccount = ivMainAccount;
    this.ivSavingsAccount = ivSavingsAccount;
    this.layoutMainAccount = layoutMainAccount;
    this.layoutSavingsAccount = layoutSavingsAccount;
    this.toolbar = toolbar;
    this.tvMainAccount = tvMainAccount;
    this.tvSavingsAccount = tvSavingsAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatementsNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and the caller attaches it itself,
    // for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatementsNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the call returns the layout's root rather
    // than the parent; a non-null parent still lets the inflater build layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_statements_navigation, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatementsNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dividerLine;
      // findChildViewById searches the subtrees of the root's direct children and returns null
      // when none matches, so the root's own id is never matched; with duplicate ids, the first
      // child subtree in order wins.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ic_main_account_nav;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      ImageView icMainAccountNav = ViewBindings.findChildViewById(rootView, id);
      if (icMainAccountNav == null) {
        break missingId;
      }

      id = R.id.ic_savings_account_nav;
      ImageView icSavingsAccountNav = ViewBindings.findChildViewById(rootView, id);
      if (icSavingsAccountNav == null) {
        break missingId;
      }

      id = R.id.iv_main_account;
      ImageView ivMainAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAccount == null) {
        break missingId;
      }

      id = R.id.iv_savings_account;
      ImageView ivSavingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSavingsAccount == null) {
        break missingId;
      }

      id = R.id.layout_main_account;
      LinearLayout layoutMainAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainAccount == null) {
        break missingId;
      }

      id = R.id.layout_savings_account;
      LinearLayout layoutSavingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavingsAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound as soon as it is found, so this nested bind runs before the two text views are
      // checked.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tv_main_account;
      TextView tvMainAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAccount == null) {
        break missingId;
      }

      id = R.id.tv_savings_account;
      TextView tvSavingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsAccount == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; a root of another type fails here with
      // ClassCastException, and only after every lookup has passed.
      return new ActivityStatementsNavigationBinding((LinearLayout) rootView, dividerLine,
          icMainAccountNav, icSavingsAccountNav, ivMainAccount, ivSavingsAccount,
          layoutMainAccount, layoutSavingsAccount, binding_toolbar, tvMainAccount,
          tvSavingsAccount);
    }
    // Example: if all views through layout_savings_account exist but the toolbar does not, id
    // still holds R.id.toolbar, and getResourceName yields its full package:id/toolbar name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
