/*
 * Binds the new driver bottom sheet layout, exposing its two title texts, the thanks button, a
 * note container and four note rows. bind looks up each child in a fixed order. Each of the four
 * note rows is found as a plain view and wrapped in an ItemNewLyftDriverNoteBinding, so one row
 * binding class serves every note. The first lookup that fails stops binding and is reported by id
 * in a NullPointerException; otherwise the private constructor stores every result.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class BottomSheetNewLyftDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnThanks;

  /**
   * llNote is kept as the LinearLayout itself, while llNote1 to llNote4 below each hold the
   * binding built over a row rather than the row view.
   */
  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final ItemNewLyftDriverNoteBinding llNote1;

  @NonNull
  public final ItemNewLyftDriverNoteBinding llNote2;

  @NonNull
  public final ItemNewLyftDriverNoteBinding llNote3;

  @NonNull
  public final ItemNewLyftDriverNoteBinding llNote4;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetNewLyftDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnThanks, @NonNull LinearLayout llNote,
      @NonNull ItemNewLyftDriverNoteBinding llNote1, @NonNull ItemNewLyftDriverNoteBinding llNote2,
      @NonNull ItemNewLyftDriverNoteBinding llNote3, @NonNull ItemNewLyftDriverNoteBinding llNote4,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnThanks = btnThanks;
    this.llNote = llNote;
    this.llNote1 = llNote1;
    this.llNote2 = llNote2;
    this.llNote3 = llNote3;
    this.llNote4 = llNote4;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNewLyftDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewLyftDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_new_lyft_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewLyftDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A null result breaks this block, skipping the return so the code below reports whichever id
    // was current.
    missingId: {
      id = R.id.btnThanks;
      ButtonPrimary btnThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnThanks == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llNote1;
      // The row is null-checked before ItemNewLyftDriverNoteBinding.bind is reached, so a missing
      // row is reported with its own id.
      View llNote1 = ViewBindings.findChildViewById(rootView, id);
      if (llNote1 == null) {
        break missingId;
      }
      ItemNewLyftDriverNoteBinding binding_llNote1 = ItemNewLyftDriverNoteBinding.bind(llNote1);

      // Rows are checked from 1 to 4; e.g. if llNote3 is absent, rows 1 and 2 are already bound,
      // id is R.id.llNote3, and llNote4 and both titles are never looked up.
      id = R.id.llNote2;
      View llNote2 = ViewBindings.findChildViewById(rootView, id);
      if (llNote2 == null) {
        break missingId;
      }
      ItemNewLyftDriverNoteBinding binding_llNote2 = ItemNewLyftDriverNoteBinding.bind(llNote2);

      id = R.id.llNote3;
      View llNote3 = ViewBindings.findChildViewById(rootView, id);
      if (llNote3 == null) {
        break missingId;
      }
      ItemNewLyftDriverNoteBinding binding_llNote3 = ItemNewLyftDriverNoteBinding.bind(llNote3);

      id = R.id.llNote4;
      View llNote4 = ViewBindings.findChildViewById(rootView, id);
      if (llNote4 == null) {
        break missingId;
      }
      ItemNewLyftDriverNoteBinding binding_llNote4 = ItemNewLyftDriverNoteBinding.bind(llNote4);

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new BottomSheetNewLyftDriverBinding((ConstraintLayout) rootView, btnThanks, llNote,
          binding_llNote1, binding_llNote2, binding_llNote3, binding_llNote4, tvSubTitle, tvTitle);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
