/*
 * Loads and binds the empty-state layout for participating locations, made of an image and two
 * text views under a LinearLayout root. Both inflate overloads end in bind, which finds each child
 * by ID and wraps them with the root in a binding whose fields never change after construction.
 */
package com.solsaren.poweredby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for participating_locations_empty (ParticipatingLocationsView).
 */
public final class ParticipatingLocationsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyStateImage;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final TextView emptyStateMessage;

  private ParticipatingLocationsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyStateImage, @NonNull TextView emptyStateTitle,
      @NonNull TextView emptyStateMessage) {
    this.rootView = rootView;
    this.emptyStateImage = emptyStateImage;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateMessage = emptyStateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipatingLocationsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipatingLocationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with the parent only supplying layout params; the
    // parent then adds it here, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.participating_locations_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipatingLocationsEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break on the first missing child
    // therefore leaves id naming that view. The exception below reports it by resource name,
    // checking in the order image, title, message.
    missingId: {
      id = R.id.emptyStateImage;
      ImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.emptyStateMessage;
      TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ParticipatingLocationsEmptyBinding((LinearLayout) rootView, emptyStateImage,
          emptyStateTitle, emptyStateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
