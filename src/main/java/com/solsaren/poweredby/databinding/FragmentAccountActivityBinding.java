/*
 * Binds the account activity screen: an app bar with a navigation bar, a header with avatar, user
 * name and description, a swipe-to-refresh list, an error view, a bouncing-dots view and an
 * empty-state block. bind looks up the children one by one below the CoordinatorLayout root. It
 * then wraps the empty-state child with AccountActivityEmptyBinding.bind, so that block's own
 * three views are checked too. Any missing view aborts with a NullPointerException naming its id,
 * and no binding is returned half-built.
 */
package com.solsaren.poweredby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.solsaren.poweredby.R;

/**
 * Binding for fragment_account_activity (AccountActivityFragment).
 */
public final class FragmentAccountActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as the root: ViewBindings.findChildViewById searches only below the root, so
   * the root's own id is never looked up but cast and stored twice.
   */
  @NonNull
  public final CoordinatorLayout poweredByAccountActivity;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final com.solsaren.poweredby.ui.common.NavigationBarLayout navBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final com.solsaren.poweredby.ui.common.EndLessRecyclerView recyclerView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final com.solsaren.poweredby.ui.common.BouncingDotsView bouncingDots;

  /**
   * A nested binding rather than a view; its root is the emptyTransactions view and its fields are
   * that block's icon, title and description.
   */
  @NonNull
  public final AccountActivityEmptyBinding emptyTransactions;

  private FragmentAccountActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout poweredByAccountActivity, @NonNull AppBarLayout appBarLayout,
      @NonNull com.solsaren.poweredby.ui.common.NavigationBarLayout navBar, @NonNull LinearLayout headerLayout, @NonNull ImageView avatar,
      @NonNull TextView userName, @NonNull TextView description,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull com.solsaren.poweredby.ui.common.EndLessRecyclerView recyclerView,
      @NonNull LinearLayout errorView, @NonNull com.solsaren.poweredby.ui.common.BouncingDotsView bouncingDots,
      @NonNull AccountActivityEmptyBinding emptyTransactions) {
    this.rootView = rootView;
    this.poweredByAccountActivity = poweredByAccountActivity;
    this.appBarLayout = appBarLayout;
    this.navBar = navBar;
    this.headerLayout = headerLayout;
    this.avatar = avatar;
    this.userName = userName;
    this.description = description;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.errorView = errorView;
    this.bouncingDots = bouncingDots;
    this.emptyTransactions = emptyTransactions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the root gets the parent's layout params
    // either way; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labelled block can report the failing id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.navBar;
      com.solsaren.poweredby.ui.common.NavigationBarLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      com.solsaren.poweredby.ui.common.EndLessRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.bouncingDots;
      com.solsaren.poweredby.ui.common.BouncingDotsView bouncingDots = ViewBindings.findChildViewById(rootView, id);
      if (bouncingDots == null) {
        break missingId;
      }

      id = R.id.emptyTransactions;
      // Fetched as a plain View because the nested binding, not this one, resolves its children on
      // the next line.
      View emptyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (emptyTransactions == null) {
        break missingId;
      }
      // AccountActivityEmptyBinding.bind can throw on its own missing ids, for example
      // empty_transactions_icon, before this constructor runs; the exception then names that inner
      // id.
      AccountActivityEmptyBinding binding_emptyTransactions = AccountActivityEmptyBinding.bind(emptyTransactions);

      // The root is cast to CoordinatorLayout and passed both as rootView and as
      // poweredByAccountActivity; a different root type fails here.
      return new FragmentAccountActivityBinding((CoordinatorLayout) rootView,
          (CoordinatorLayout) rootView, appBarLayout, navBar, headerLayout, avatar, userName,
          description, swipeRefreshLayout, recyclerView, errorView, bouncingDots,
          binding_emptyTransactions);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
