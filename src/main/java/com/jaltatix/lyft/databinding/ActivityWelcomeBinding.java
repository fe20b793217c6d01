/*
 * Binds the activity_welcome layout, a ConstraintLayout root with a page indicator, a message
 * TextView, a ViewPager2, and primary and secondary buttons. bind checks the five children in
 * order and throws on the first absent one, naming its resource. The inflate overloads create the
 * tree and defer to bind. The root is exposed twice, through getRoot and through clMain.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;
import com.zhpan.indicator.IndicatorView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind obtains it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final IndicatorView pageIndicatorView;

  @NonNull
  public final TextView strideMessage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ButtonPrimary viewWelcomeButton;

  @NonNull
  public final ButtonSecondary viewWelcomeLoginButton;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull IndicatorView pageIndicatorView,
      @NonNull TextView strideMessage, @NonNull ViewPager2 viewPager,
      @NonNull ButtonPrimary viewWelcomeButton,
      @NonNull ButtonSecondary viewWelcomeLoginButton) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.pageIndicatorView = pageIndicatorView;
    this.strideMessage = strideMessage;
    this.viewPager = viewPager;
    this.viewWelcomeButton = viewWelcomeButton;
    this.viewWelcomeLoginButton = viewWelcomeLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives the root the parent's layout params; attachment happens
    // only through the addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so it is obtained by casting; findChildViewById searches
      // only the root's descendants and would not return the root. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any lookup.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Setting id before each lookup keeps it on the child being checked, so the exception after
      // a break names that child.
      id = R.id.pageIndicatorView;
      IndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.strideMessage;
      TextView strideMessage = ViewBindings.findChildViewById(rootView, id);
      if (strideMessage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewWelcomeButton;
      ButtonPrimary viewWelcomeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeButton == null) {
        break missingId;
      }

      id = R.id.viewWelcomeLoginButton;
      ButtonSecondary viewWelcomeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeLoginButton == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, clMain, pageIndicatorView,
          strideMessage, viewPager, viewWelcomeButton, viewWelcomeLoginButton);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
