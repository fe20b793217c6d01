/*
 * Holds the views of the email step of account activation: an included toolbar, a progress image,
 * a subtitle, the input field, an error text, the next button and a help link. inflate creates the
 * screen from activity_2fa and passes its root to bind. bind looks each view up by id in a fixed
 * order and stops at the first one missing. The toolbar is kept as its own LayoutToolBarBinding,
 * so its inner views are reached through toolbar2fa rather than through fields of this class.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Binding for activity_2fa: the email step of account activation.
 */
public final class Activity2faBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbar2fa;

  @NonNull
  public final ImageView imgProgressBar;

  @NonNull
  public final TextView view2facSubtitle;

  @NonNull
  public final EditText view2facField;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final ButtonPrimary view2facBtnNext;

  @NonNull
  public final TextView needHelp;

  private Activity2faBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolBarBinding toolbar2fa, @NonNull ImageView imgProgressBar, @NonNull TextView view2facSubtitle, @NonNull EditText view2facField, @NonNull TextView emailError, @NonNull ButtonPrimary view2facBtnNext, @NonNull TextView needHelp) {
    this.rootView = rootView;
    this.toolbar2fa = toolbar2fa;
    this.imgProgressBar = imgProgressBar;
    this.view2facSubtitle = view2facSubtitle;
    this.view2facField = view2facField;
    this.emailError = emailError;
    this.view2facBtnNext = view2facBtnNext;
    this.needHelp = needHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity2faBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false and is handled below, so the root is never
    // added twice. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity2faBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar2fa;
      View toolbar2faView = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2faView == null) {
        break missingId;
      }
      // Only a null lookup breaks to missingId. An exception thrown by LayoutToolBarBinding.bind
      // passes straight out of this method.
      LayoutToolBarBinding toolbar2fa = LayoutToolBarBinding.bind(toolbar2faView);

      id = R.id.imgProgressBar;
      ImageView imgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBar == null) {
        break missingId;
      }

      id = R.id.view2facSubtitle;
      TextView view2facSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facSubtitle == null) {
        break missingId;
      }

      id = R.id.view2facField;
      EditText view2facField = ViewBindings.findChildViewById(rootView, id);
      if (view2facField == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.view2facBtnNext;
      // The generic return type of the lookup is inferred from this declaration. A view of another
      // class under this id therefore fails with a ClassCastException at this assignment, not with
      // the missing-view error.
      ButtonPrimary view2facBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (view2facBtnNext == null) {
        break missingId;
      }

      id = R.id.needHelp;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      return new Activity2faBinding((LinearLayout) rootView, toolbar2fa, imgProgressBar, view2facSubtitle, view2facField, emailError, view2facBtnNext, needHelp);
    }
    // id still holds the last id tried, which is the missing one. A layout without needHelp, for
    // instance, ends here with the resource name of R.id.needHelp in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
