/*
 * Binds R.layout.activity_send_money_select, which holds an empty-state container, an included
 * toolbar, an add button and a RecyclerView. bind looks them up in that order and stops at the
 * first absent id, throwing a NullPointerException that names it; otherwise it builds the holder
 * through the private constructor. inflate creates the tree and passes its root to bind.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivitySendMoneySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's cast requires the view with this id to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout emptyRecipientView;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final ButtonPrimary viewSelectAchRecipientAdd;

  /**
   * bind only finds and stores the RecyclerView; nothing here sets an adapter on it.
   */
  @NonNull
  public final RecyclerView viewSelectAchRecipientList;

  private ActivitySendMoneySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyRecipientView, @NonNull LayoutToolBarBinding toolbar,
      @NonNull ButtonPrimary viewSelectAchRecipientAdd,
      @NonNull RecyclerView viewSelectAchRecipientList) {
    this.rootView = rootView;
    this.emptyRecipientView = emptyRecipientView;
    this.toolbar = toolbar;
    this.viewSelectAchRecipientAdd = viewSelectAchRecipientAdd;
    this.viewSelectAchRecipientList = viewSelectAchRecipientList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMoneySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done separately below, so bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_send_money_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // When a break fires, id holds the id just looked up; for example, a missing add button leaves
    // id as R.id.view_select_ach_recipient_add for the message.
    missingId: {
      id = R.id.empty_recipient_view;
      LinearLayout emptyRecipientView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyRecipientView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is created only after its view is confirmed to exist.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.view_select_ach_recipient_add;
      ButtonPrimary viewSelectAchRecipientAdd = (ButtonPrimary) ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAchRecipientAdd == null) {
        break missingId;
      }

      id = R.id.view_select_ach_recipient_list;
      RecyclerView viewSelectAchRecipientList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAchRecipientList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups have passed, so a
      // root of the wrong type surfaces as a ClassCastException at this point.
      return new ActivitySendMoneySelectBinding((ConstraintLayout) rootView, emptyRecipientView,
          binding_toolbar, viewSelectAchRecipientAdd, viewSelectAchRecipientList);
    }
    // Converts the numeric id into its resource name, so the exception identifies the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
