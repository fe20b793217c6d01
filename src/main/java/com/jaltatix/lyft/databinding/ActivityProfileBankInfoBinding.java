/*
 * Holds typed references to the views of R.layout.activity_profile_bank_info so callers reach them
 * through fields instead of repeated id lookups. Either inflate method builds the view tree and
 * passes its root to bind, or a caller calls bind directly on a tree that already exists. bind
 * looks up each required child by id in a fixed order, wraps the toolbar include in its own
 * LayoutToolBarWhiteBinding, and hands everything to the private constructor. If any lookup fails,
 * bind throws rather than returning a partly filled object, and every field is final, so a binding
 * stays tied to the one tree it was made from.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

/**
 * The constructor is private, so instances come only from bind, and the root and every field are
 * fixed at that point.
 */
public final class ActivityProfileBankInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appTopBar;

  @NonNull
  public final LinearLayout llBankInfoAccount;

  @NonNull
  public final LinearLayout llBankInfoRountingNumber;

  @NonNull
  public final LinearLayout llProfileBankAccountType;

  @NonNull
  public final LinearLayout llProfileBankName;

  /**
   * Holds the nested binding for the included toolbar rather than its raw View, so the toolbar's
   * own children are reached through that object.
   */
  @NonNull
  public final LayoutToolBarWhiteBinding toolbarProfileBankInfo;

  /**
   * view2 through view5 are typed as plain View because bind only checks that they exist and never
   * needs a narrower type for them.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final TextView viewProfileBankAccountType;

  @NonNull
  public final TextView viewProfileBankInfoAccount;

  @NonNull
  public final TextView viewProfileBankName;

  @NonNull
  public final TextView viewProfileBankRoutingAccount;

  /**
   * Only stores references; bind has already checked every argument for null before calling this.
   */
  private ActivityProfileBankInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appTopBar, @NonNull LinearLayout llBankInfoAccount,
      @NonNull LinearLayout llBankInfoRountingNumber, @NonNull LinearLayout llProfileBankAccountType,
      @NonNull LinearLayout llProfileBankName,
      @NonNull LayoutToolBarWhiteBinding toolbarProfileBankInfo, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull TextView viewProfileBankAccountType, @NonNull TextView viewProfileBankInfoAccount,
      @NonNull TextView viewProfileBankName, @NonNull TextView viewProfileBankRoutingAccount) {
    this.rootView = rootView;
    this.appTopBar = appTopBar;
    this.llBankInfoAccount = llBankInfoAccount;
    this.llBankInfoRountingNumber = llBankInfoRountingNumber;
    this.llProfileBankAccountType = llProfileBankAccountType;
    this.llProfileBankName = llProfileBankName;
    this.toolbarProfileBankInfo = toolbarProfileBankInfo;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewProfileBankAccountType = viewProfileBankAccountType;
    this.viewProfileBankInfoAccount = viewProfileBankInfoAccount;
    this.viewProfileBankName = viewProfileBankName;
    this.viewProfileBankRoutingAccount = viewProfileBankRoutingAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false so the root's layout params
    // are computed against it, and the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_profile_bank_info, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from a layout with these ids, but rootView itself must be a
   * ConstraintLayout or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityProfileBankInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if appTopBar and llBankInfoAccount are found but llBankInfoRountingNumber is
    // not, the break leaves id equal to R.id.llBankInfoRountingNumber and the remaining lookups
    // are skipped.
    missingId: {
      // id is assigned before each lookup so that a break always reports the view whose lookup
      // just failed.
      id = R.id.appTopBar;
      ConstraintLayout appTopBar = ViewBindings.findChildViewById(rootView, id);
      if (appTopBar == null) {
        break missingId;
      }

      id = R.id.llBankInfoAccount;
      LinearLayout llBankInfoAccount = ViewBindings.findChildViewById(rootView, id);
      if (llBankInfoAccount == null) {
        break missingId;
      }

      id = R.id.llBankInfoRountingNumber;
      LinearLayout llBankInfoRountingNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBankInfoRountingNumber == null) {
        break missingId;
      }

      id = R.id.llProfileBankAccountType;
      LinearLayout llProfileBankAccountType = ViewBindings.findChildViewById(rootView, id);
      if (llProfileBankAccountType == null) {
        break missingId;
      }

      id = R.id.llProfileBankName;
      LinearLayout llProfileBankName = ViewBindings.findChildViewById(rootView, id);
      if (llProfileBankName == null) {
        break missingId;
      }

      id = R.id.toolbarProfileBankInfo;
      View toolbarProfileBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileBankInfo == null) {
        break missingId;
      }
      // Built only after the include's root is known to exist, and it is given that include root
      // rather than rootView.
      LayoutToolBarWhiteBinding binding_toolbarProfileBankInfo = LayoutToolBarWhiteBinding.bind(toolbarProfileBankInfo);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewProfileBankAccountType;
      TextView viewProfileBankAccountType = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBankAccountType == null) {
        break missingId;
      }

      id = R.id.viewProfileBankInfoAccount;
      TextView viewProfileBankInfoAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBankInfoAccount == null) {
        break missingId;
      }

      id = R.id.viewProfileBankName;
      TextView viewProfileBankName = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBankName == null) {
        break missingId;
      }

      id = R.id.viewProfileBankRoutingAccount;
      TextView viewProfileBankRoutingAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBankRoutingAccount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityProfileBankInfoBinding((ConstraintLayout) rootView, appTopBar,
          llBankInfoAccount, llBankInfoRountingNumber, llProfileBankAccountType, llProfileBankName,
          binding_toolbarProfileBankInfo, view2, view3, view4, view5, viewProfileBankAccountType,
          viewProfileBankInfoAccount, viewProfileBankName, viewProfileBankRoutingAccount);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract; only the first missing view is reported, even
    // if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
