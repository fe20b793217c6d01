/*
 * Binds the participating locations layout below a LinearLayout root: an empty-state block, a
 * grouped locations view and a load-more text. bind resolves them in that order and wraps the
 * empty-state view in ParticipatingLocationsEmptyBinding immediately. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.solsaren.poweredby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.common.GroupedLocationsView;

/**
 * Binding for participating_locations (ParticipatingLocationsView).
 */
public final class ParticipatingLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose root is the emptyState view; its own fields are resolved by its bind.
   */
  @NonNull
  public final ParticipatingLocationsEmptyBinding emptyState;

  @NonNull
  public final GroupedLocationsView locations;

  @NonNull
  public final TextView loadMoreButton;

  private ParticipatingLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull ParticipatingLocationsEmptyBinding emptyState, @NonNull GroupedLocationsView locations,
      @NonNull TextView loadMoreButton) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.locations = locations;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipatingLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipatingLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.participating_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipatingLocationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyState;
      // Fetched as a plain View so the nested binding can check its children. Whatever that nested
      // bind throws propagates before locations and loadMoreButton are looked up.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      ParticipatingLocationsEmptyBinding binding_emptyState = ParticipatingLocationsEmptyBinding.bind(emptyState);

      id = R.id.locations;
      GroupedLocationsView locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.loadMoreButton;
      TextView loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; the root must be a LinearLayout for the cast.
      return new ParticipatingLocationsBinding((LinearLayout) rootView, binding_emptyState,
          locations, loadMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
