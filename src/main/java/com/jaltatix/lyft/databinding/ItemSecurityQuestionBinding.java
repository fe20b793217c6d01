/*
 * Binds the item_security_question layout, whose root is a LinearLayout, to a divider that is
 * itself a LinearLayout and to a question TextView. bind looks up the two children by id, then
 * casts the root, and throws a NullPointerException naming the first child id not found.
 * securityQuestion is not looked up: it and rootView refer to the same root view.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ItemSecurityQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout divider;
    @NonNull
    public final TextView question;
    @NonNull
    public final LinearLayout securityQuestion;

    private ItemSecurityQuestionBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout divider,
            @NonNull TextView question,
            @NonNull LinearLayout securityQuestion) {
        this.rootView = rootView;
        this.divider = divider;
        this.question = question;
        this.securityQuestion = securityQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSecurityQuestionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout parameters only; the view is attached by the addView below
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_security_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSecurityQuestionBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.divider;
            LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            // The cast happens after both lookups, so a non-LinearLayout root fails here with
            // ClassCastException only once both children were found.
            LinearLayout securityQuestion = (LinearLayout) rootView;

            return new ItemSecurityQuestionBinding((LinearLayout) rootView, divider, question,
                    securityQuestion);
        }
        // Only divider or question can be named here, since the root step never leaves the block
        // early.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
