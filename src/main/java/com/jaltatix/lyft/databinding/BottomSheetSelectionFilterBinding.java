/*
 * Binds the bottom_sheet_selection_filter layout, whose ConstraintLayout root holds an included
 * toolbar and a RecyclerView. The inflate overloads create the view tree and defer to bind. bind
 * checks the toolbar id and then the list id, wraps the toolbar in LayoutToolBarCrossBinding and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class BottomSheetSelectionFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  /**
   * Only the list view itself; nothing here sets an adapter or layout manager, so the caller has
   * to supply both before any items appear.
   */
  @NonNull
  public final RecyclerView viewTrxFilterList;

  private BottomSheetSelectionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarCrossBinding llToolbar, @NonNull RecyclerView viewTrxFilterList) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.viewTrxFilterList = viewTrxFilterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is this layout's own root; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.bottom_sheet_selection_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectionFilterBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // A missing toolbar leaves the block before the list is looked up, so when both views are
    // absent the error names ll_toolbar.
    missingId: {
      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.view_trx_filter_list;
      RecyclerView viewTrxFilterList = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxFilterList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root type throws
      // ClassCastException.
      return new BottomSheetSelectionFilterBinding((ConstraintLayout) rootView, binding_llToolbar,
          viewTrxFilterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
