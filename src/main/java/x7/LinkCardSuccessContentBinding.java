/*
 * Binds the link_card_success_content layout, a LinearLayout root with an app view, an image,
 * title and message texts, and a button typed as TextView. inflate creates the tree, optionally
 * attaches it, and calls bind. bind finds the five children in field order and throws a
 * NullPointerException naming the first missing ID. The constructor is private, so bind is the
 * only way to get an instance and every field is non-null.
 */
package x7;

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
 * Binding for link_card_success_content (LinkCardSuccessFragment).
 */
public final class LinkCardSuccessContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with link_card_success_app_view satisfies the
   * lookup.
   */
  @NonNull
  public final View linkCardSuccessAppView;

  @NonNull
  public final ImageView linkCardSuccessImage;

  @NonNull
  public final TextView linkCardSuccessTitle;

  @NonNull
  public final TextView linkCardSuccessMessage;

  /**
   * Declared as TextView, so a Button, which is a TextView subclass, or any other TextView with
   * this ID is accepted.
   */
  @NonNull
  public final TextView linkCardSuccessButton;

  private LinkCardSuccessContentBinding(@NonNull LinearLayout rootView, @NonNull View linkCardSuccessAppView, @NonNull ImageView linkCardSuccessImage,
      @NonNull TextView linkCardSuccessTitle, @NonNull TextView linkCardSuccessMessage, @NonNull TextView linkCardSuccessButton) {
    this.rootView = rootView;
    this.linkCardSuccessAppView = linkCardSuccessAppView;
    this.linkCardSuccessImage = linkCardSuccessImage;
    this.linkCardSuccessTitle = linkCardSuccessTitle;
    this.linkCardSuccessMessage = linkCardSuccessMessage;
    this.linkCardSuccessButton = linkCardSuccessButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkCardSuccessContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout_* attributes are not resolved
    // against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkCardSuccessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. addView below attaches the view when asked
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.link_card_success_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkCardSuccessContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the break path can report which lookup
      // failed.
      id = R.id.link_card_success_app_view;
      // Assigning to View involves no narrowing cast, so this lookup can fail only by returning
      // null.
      View linkCardSuccessAppView = ViewBindings.findChildViewById(rootView, id);
      if (linkCardSuccessAppView == null) {
        break missingId;
      }

      id = R.id.link_card_success_image;
      ImageView linkCardSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (linkCardSuccessImage == null) {
        break missingId;
      }

      id = R.id.link_card_success_title;
      TextView linkCardSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkCardSuccessTitle == null) {
        break missingId;
      }

      id = R.id.link_card_success_message;
      TextView linkCardSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (linkCardSuccessMessage == null) {
        break missingId;
      }

      id = R.id.link_card_success_button;
      // A view whose class is outside the TextView hierarchy throws ClassCastException at this
      // assignment.
      TextView linkCardSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (linkCardSuccessButton == null) {
        break missingId;
      }

      // All five views were found. The root is cast to LinearLayout, and any other root class
      // throws ClassCastException.
      return new LinkCardSuccessContentBinding((LinearLayout) rootView, linkCardSuccessAppView, linkCardSuccessImage, linkCardSuccessTitle, linkCardSuccessMessage, linkCardSuccessButton);
    }
    // getResourceName gives the package:id/name form, for example ending in
    // link_card_success_title when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
