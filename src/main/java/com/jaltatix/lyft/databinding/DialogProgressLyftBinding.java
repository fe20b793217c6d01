/*
 * Wraps the dialog_progress_lyft layout, whose FrameLayout root holds a LottieAnimationView, and
 * exposes both as fields once bind has found the animation view. The inflate methods create the
 * layout and then pass it to bind, which is the only caller of the private constructor.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jaltatix.lyft.R;

public final class DialogProgressLyftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Refers to the same FrameLayout as the root, offered as a named field alongside getRoot.
   */
  @NonNull
  public final FrameLayout dialogProgressContainer;

  private DialogProgressLyftBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull FrameLayout dialogProgressContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.dialogProgressContainer = dialogProgressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLyftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLyftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent; the attach
    // happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_lyft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLyftBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    // Only one child is looked up, so the thrown message can only name animation_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so it needs no lookup and cannot be
      // missing. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout dialogProgressContainer = (FrameLayout) rootView;

      return new DialogProgressLyftBinding((FrameLayout) rootView, animationView,
          dialogProgressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
