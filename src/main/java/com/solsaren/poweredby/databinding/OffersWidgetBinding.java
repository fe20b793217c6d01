/*
 * Binds the offers widget, whose views are inflated straight into a given parent. Alongside the
 * widgets, the layout has three ConstraintLayout Layer helpers named for the offers, empty and
 * error parts. The only inflate overload takes two arguments: it attaches the layout to the parent
 * and then binds against the parent, so the parent itself becomes the binding's root. bind finds
 * the thirteen children in order and fails on the first missing id.
 */
package com.solsaren.poweredby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for dosh_offers_widget (OffersWidget).
 */
public final class OffersWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the layout was inflated into, not a view of
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button offersButton;

  @NonNull
  public final ProgressBar offersLoadingView;

  @NonNull
  public final RecyclerView offersRecyclerView;

  /**
   * A ConstraintLayout Layer helper is itself a View, so bind finds it by id like the widgets.
   */
  @NonNull
  public final Layer offersLayer;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final TextView emptyBodyTextView;

  @NonNull
  public final TextView emptyButton;

  @NonNull
  public final Layer emptyLayer;

  @NonNull
  public final ImageView errorLogoImageView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final TextView errorBodyTextView;

  @NonNull
  public final TextView errorButton;

  @NonNull
  public final Layer errorLayer;

  private OffersWidgetBinding(@NonNull View rootView, @NonNull Button offersButton,
      @NonNull ProgressBar offersLoadingView, @NonNull RecyclerView offersRecyclerView,
      @NonNull Layer offersLayer, @NonNull TextView emptyTitleTextView,
      @NonNull TextView emptyBodyTextView, @NonNull TextView emptyButton, @NonNull Layer emptyLayer,
      @NonNull ImageView errorLogoImageView, @NonNull TextView errorTitleTextView,
      @NonNull TextView errorBodyTextView, @NonNull TextView errorButton,
      @NonNull Layer errorLayer) {
    this.rootView = rootView;
    this.offersButton = offersButton;
    this.offersLoadingView = offersLoadingView;
    this.offersRecyclerView = offersRecyclerView;
    this.offersLayer = offersLayer;
    this.emptyTitleTextView = emptyTitleTextView;
    this.emptyBodyTextView = emptyBodyTextView;
    this.emptyButton = emptyButton;
    this.emptyLayer = emptyLayer;
    this.errorLogoImageView = errorLogoImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.errorBodyTextView = errorBodyTextView;
    this.errorButton = errorButton;
    this.errorLayer = errorLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent. Its
    // return value is not needed because the views are then found through parent.
    inflater.inflate(R.layout.dosh_offers_widget, parent);
    // Binding the parent makes it the root, so findChildViewById searches all of the parent's
    // children, including any it held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static OffersWidgetBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error after the labelled block can name it; for example, a
    // layout without errorLayer reports that id after the other twelve lookups succeed.
    int id;
    missingId: {
      id = R.id.offersButton;
      Button offersButton = ViewBindings.findChildViewById(rootView, id);
      if (offersButton == null) {
        break missingId;
      }

      id = R.id.offersLoadingView;
      ProgressBar offersLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (offersLoadingView == null) {
        break missingId;
      }

      id = R.id.offersRecyclerView;
      RecyclerView offersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      id = R.id.offersLayer;
      Layer offersLayer = ViewBindings.findChildViewById(rootView, id);
      if (offersLayer == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.emptyBodyTextView;
      TextView emptyBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBodyTextView == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyLayer;
      Layer emptyLayer = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayer == null) {
        break missingId;
      }

      id = R.id.errorLogoImageView;
      ImageView errorLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorLogoImageView == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.errorBodyTextView;
      TextView errorBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorBodyTextView == null) {
        break missingId;
      }

      id = R.id.errorButton;
      TextView errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorLayer;
      Layer errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root.
      return new OffersWidgetBinding(rootView, offersButton, offersLoadingView, offersRecyclerView,
          offersLayer, emptyTitleTextView, emptyBodyTextView, emptyButton, emptyLayer,
          errorLogoImageView, errorTitleTextView, errorBodyTextView, errorButton, errorLayer);
    }
    // getResourceName resolves the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
