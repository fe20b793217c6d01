/*
 * Binds the account statement layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the PDF view and the toolbar by id and wraps the toolbar in its own
 * LayoutToolBarBinding. The lookups run in a fixed order inside a labelled block, so the first
 * absent id ends the block and is reported by name in a NullPointerException. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.pdfview.PDFView;

public final class ActivityAccountStatementViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LayoutToolBarBinding toolbarStatements;

  private ActivityAccountStatementViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView pdfView, @NonNull LayoutToolBarBinding toolbarStatements) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.toolbarStatements = toolbarStatements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountStatementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountStatementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, while parent still supplies the layout params; attaching is then done by hand below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_statement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountStatementViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbarStatements;
      View toolbarStatements = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatements == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbarStatements = LayoutToolBarBinding.bind(toolbarStatements);

      return new ActivityAccountStatementViewBinding((ConstraintLayout) rootView, pdfView,
          binding_toolbarStatements);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
