/*
 * Wraps the name-on-card screen, whose only bound view is the toolbar from an included layout.
 * inflate builds the screen from activity_name_on_card. bind finds the toolbar root by id and
 * wraps it in a LayoutToolBarBinding, which NameOnCardActivity uses for its title and back icon.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaltatix.lyft.R;

/**
 * Binding for activity_name_on_card: the name-on-card screen.
 */
public final class ActivityNameOnCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbarNameOnCard;

  private ActivityNameOnCardBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolBarBinding toolbarNameOnCard) {
    this.rootView = rootView;
    this.toolbarNameOnCard = toolbarNameOnCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameOnCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameOnCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_name_on_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameOnCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarNameOnCard;
      View toolbarNameOnCardView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNameOnCardView == null) {
        break missingId;
      }
      // Any view inside the toolbar is looked up by LayoutToolBarBinding.bind itself. An exception
      // from that call passes straight out of this method.
      LayoutToolBarBinding toolbarNameOnCard = LayoutToolBarBinding.bind(toolbarNameOnCardView);

      // If the root of activity_name_on_card is not a LinearLayout, this cast throws a
      // ClassCastException even though the toolbar was found.
      return new ActivityNameOnCardBinding((LinearLayout) rootView, toolbarNameOnCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
