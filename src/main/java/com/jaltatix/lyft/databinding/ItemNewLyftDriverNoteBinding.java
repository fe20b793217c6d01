/*
 * Binds a ConstraintLayout row holding two text views, a note and a title. inflate builds the view
 * from a fixed layout resource and forwards it to bind. bind finds both children by ID and
 * constructs the binding only when both exist, so its public fields are never null.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemNewLyftDriverNoteBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvNote;
    public final TextView tvTitle;

    private ItemNewLyftDriverNoteBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.tvNote = textView;
        this.tvTitle = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNewLyftDriverNoteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNewLyftDriverNoteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets it provide layout params without
        // attaching the view. The addView below attaches only when z is true.
        View inflate = layoutInflater.inflate(2131558685, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNewLyftDriverNoteBinding bind(@NonNull View view) {
        // The note is checked first. If it is missing, i still holds its ID and the title is never
        // searched, so the message names the note.
        int i = 2131363433;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363433);
        if (textView != null) {
            i = 2131363476;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363476);
            if (textView2 != null) {
                return new ItemNewLyftDriverNoteBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
