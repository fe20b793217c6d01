/*
 * Binds the modal container layout: a blur view, top and floating frames, a nav bar layout with a
 * top-left icon and label, a DraggableScrollView, a modal container and a drag arrow indicator.
 * bind resolves these nine views below the ConstraintLayout root in order. It stops at the first
 * one missing with a NullPointerException naming it.
 */
package com.solsaren.poweredby.databinding;

import com.solsaren.poweredby.ui.common.DraggableScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for fragment_modal (ModalFragment).
 */
public final class FragmentModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, stored under its own name; bind casts rootView for it because the child
   * search does not cover the root.
   */
  @NonNull
  public final ConstraintLayout modalLayout;

  /**
   * blurView and dragArrowIndicator are typed as plain View, so the binding offers only View
   * methods on them, whatever class the layout uses.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final FrameLayout floatingContainer;

  @NonNull
  public final LinearLayout navBarLayout;

  @NonNull
  public final ImageView topLeftIcon;

  @NonNull
  public final TextView topLeftLabel;

  @NonNull
  public final DraggableScrollView slidableLayout;

  @NonNull
  public final LinearLayout modalContainer;

  @NonNull
  public final View dragArrowIndicator;

  private FragmentModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout modalLayout, @NonNull View blurView,
      @NonNull FrameLayout topContainer, @NonNull FrameLayout floatingContainer,
      @NonNull LinearLayout navBarLayout, @NonNull ImageView topLeftIcon,
      @NonNull TextView topLeftLabel, @NonNull DraggableScrollView slidableLayout,
      @NonNull LinearLayout modalContainer, @NonNull View dragArrowIndicator) {
    this.rootView = rootView;
    this.modalLayout = modalLayout;
    this.blurView = blurView;
    this.topContainer = topContainer;
    this.floatingContainer = floatingContainer;
    this.navBarLayout = navBarLayout;
    this.topLeftIcon = topLeftIcon;
    this.topLeftLabel = topLeftLabel;
    this.slidableLayout = slidableLayout;
    this.modalContainer = modalContainer;
    this.dragArrowIndicator = dragArrowIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. addView below attaches the root when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.floatingContainer;
      FrameLayout floatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingContainer == null) {
        break missingId;
      }

      id = R.id.navBarLayout;
      LinearLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayout == null) {
        break missingId;
      }

      id = R.id.topLeftIcon;
      ImageView topLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (topLeftIcon == null) {
        break missingId;
      }

      id = R.id.topLeftLabel;
      TextView topLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLeftLabel == null) {
        break missingId;
      }

      id = R.id.slidableLayout;
      // The lookup casts to the declared type, so a view with this id that is not a
      // DraggableScrollView fails with a ClassCastException rather than the missing-view error.
      DraggableScrollView slidableLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidableLayout == null) {
        break missingId;
      }

      id = R.id.modalContainer;
      LinearLayout modalContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalContainer == null) {
        break missingId;
      }

      id = R.id.dragArrowIndicator;
      View dragArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragArrowIndicator == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and modalLayout, and must be a ConstraintLayout for
      // both casts.
      return new FragmentModalBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          blurView, topContainer, floatingContainer, navBarLayout, topLeftIcon, topLeftLabel,
          slidableLayout, modalContainer, dragArrowIndicator);
    }
    // Reached only through a break; getResourceName turns the saved id into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
