/*
 * Gives typed access to the bonus state modal's views below a ConstraintLayout root: four images,
 * the reward, title and subtitle texts, an expiration pill, and a text view used as the action
 * button. The inflate overloads create the tree and pass it to bind. bind resolves the nine
 * children in a fixed order and returns a binding only when none is missing.
 */
package com.solsaren.poweredby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for fragment_bonus_state_modal (BonusStateModalFragment).
 */
public final class FragmentBonusStateModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView sparkle;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView reward;

  /**
   * The lookup returns the view already cast to FormattedDateTimePillView, so a view with this id
   * of another type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView expiration;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Declared as a TextView, so any TextView subclass in the layout works, but the binding exposes
   * only the TextView API.
   */
  @NonNull
  public final TextView actionButton;

  private FragmentBonusStateModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView sparkle, @NonNull ImageView actionIcon,
      @NonNull ImageView lock, @NonNull TextView reward, @NonNull com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView expiration,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.background = background;
    this.sparkle = sparkle;
    this.actionIcon = actionIcon;
    this.lock = lock;
    this.reward = reward;
    this.expiration = expiration;
    this.title = title;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusStateModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusStateModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so when it is true the parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_bonus_state_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusStateModalBinding bind(@NonNull View rootView) {
    // Keeps the last id searched; the first missing view ends the labelled block with id still
    // pointing at it, so an absent reward yields a message naming reward.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.sparkle;
      ImageView sparkle = ViewBindings.findChildViewById(rootView, id);
      if (sparkle == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.expiration;
      com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout.
      return new FragmentBonusStateModalBinding((ConstraintLayout) rootView, background, sparkle,
          actionIcon, lock, reward, expiration, title, subtitle, actionButton);
    }
    // The id is converted back to its resource name so the error names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
