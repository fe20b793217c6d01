/*
 * Gives the feedback form screen typed access to its feedback EditText, two error TextViews, the
 * send and get-help buttons, the ScrollView, several hint and title texts and a toolbar binding.
 * inflate loads R.layout.activity_feedback_form and passes the root to bind. bind resolves
 * fourteen ids in a fixed order and returns the binding only when all of them exist. Five of the
 * ids have snake_case resource names while their fields are camelCase, so searching the layout for
 * a field name will not find them. A missing id ends bind with a NullPointerException that carries
 * the id's resource name.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.core.widgets.ButtonPrimary;
import com.jaltatix.lyft.R;

public final class ActivityFeedbackFormBinding implements ViewBinding {
    /**
     * A plain android.widget.Button, unlike the ButtonPrimary used for sending.
     */
    @NonNull
    public final Button btnGetHelp;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final EditText etFeedback;
    @NonNull
    public final TextView messageError;
    @NonNull
    public final ScrollView scrl;
    /**
     * getRoot returns this field as a ConstraintLayout. bind casts its argument to that type only
     * after all lookups are done.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LayoutToolBarBinding toolbarFeedbackForm;
    @NonNull
    public final TextView topicError;
    @NonNull
    public final TextView tvFeedbackTitle;
    @NonNull
    public final TextView tvSelectTopic;
    /**
     * Bound from R.id.view_feedback_form_hint. This field and the four after it are the ones whose
     * resource ids are snake_case.
     */
    @NonNull
    public final TextView viewFeedbackFormHint;
    @NonNull
    public final TextView viewFeedbackFormImmediateAssistance;
    /**
     * This ButtonPrimary is com.jaltatix.core.widgets.ButtonPrimary, not the
     * com.jaltatix.lyft.widgets class used by the other bindings. The view in the layout must be
     * the core class.
     */
    @NonNull
    public final ButtonPrimary viewFeedbackFormSend;
    @NonNull
    public final TextView viewFeedbackFormSpinnerHint;
    @NonNull
    public final TextView viewFeedbackFormSubtitle;

    /**
     * Private, so every instance comes from bind. The toolbar argument is already a
     * LayoutToolBarBinding built in bind, not a raw view.
     */
    private ActivityFeedbackFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetHelp, @NonNull LinearLayout buttonLayout, @NonNull EditText etFeedback, @NonNull TextView messageError, @NonNull ScrollView scrl, @NonNull LayoutToolBarBinding toolbarFeedbackForm, @NonNull TextView topicError, @NonNull TextView tvFeedbackTitle, @NonNull TextView tvSelectTopic, @NonNull TextView viewFeedbackFormHint, @NonNull TextView viewFeedbackFormImmediateAssistance, @NonNull ButtonPrimary viewFeedbackFormSend, @NonNull TextView viewFeedbackFormSpinnerHint, @NonNull TextView viewFeedbackFormSubtitle) {
        this.rootView = rootView;
        this.btnGetHelp = btnGetHelp;
        this.buttonLayout = buttonLayout;
        this.etFeedback = etFeedback;
        this.messageError = messageError;
        this.scrl = scrl;
        this.toolbarFeedbackForm = toolbarFeedbackForm;
        this.topicError = topicError;
        this.tvFeedbackTitle = tvFeedbackTitle;
        this.tvSelectTopic = tvSelectTopic;
        this.viewFeedbackFormHint = viewFeedbackFormHint;
        this.viewFeedbackFormImmediateAssistance = viewFeedbackFormImmediateAssistance;
        this.viewFeedbackFormSend = viewFeedbackFormSend;
        this.viewFeedbackFormSpinnerHint = viewFeedbackFormSpinnerHint;
        this.viewFeedbackFormSubtitle = viewFeedbackFormSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackFormBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // When several views are missing, only the first one reached in this order is reported.
        missingId: {
            id = R.id.btnGetHelp;
            Button btnGetHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnGetHelp == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.etFeedback;
            EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }

            id = R.id.messageError;
            TextView messageError = ViewBindings.findChildViewById(rootView, id);
            if (messageError == null) {
                break missingId;
            }

            id = R.id.scrl;
            ScrollView scrl = ViewBindings.findChildViewById(rootView, id);
            if (scrl == null) {
                break missingId;
            }

            id = R.id.toolbarFeedbackForm;
            View toolbarFeedbackForm = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFeedbackForm == null) {
                break missingId;
            }
            // Made as soon as the toolbar view is found. If a later lookup fails, this binding is
            // dropped with the rest.
            LayoutToolBarBinding binding_toolbarFeedbackForm = LayoutToolBarBinding.bind(toolbarFeedbackForm);

            id = R.id.topicError;
            TextView topicError = ViewBindings.findChildViewById(rootView, id);
            if (topicError == null) {
                break missingId;
            }

            id = R.id.tvFeedbackTitle;
            TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackTitle == null) {
                break missingId;
            }

            id = R.id.tvSelectTopic;
            TextView tvSelectTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTopic == null) {
                break missingId;
            }

            // From here on the resource ids are snake_case, while the local names and fields stay
            // camelCase.
            id = R.id.view_feedback_form_hint;
            TextView viewFeedbackFormHint = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackFormHint == null) {
                break missingId;
            }

            id = R.id.view_feedback_form_immediate_assistance;
            TextView viewFeedbackFormImmediateAssistance = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackFormImmediateAssistance == null) {
                break missingId;
            }

            // The lookup returns whatever view holds this id, and assigning it to the core
            // ButtonPrimary variable casts it. A view of another class with this id fails with a
            // ClassCastException rather than the missing-view message.
            id = R.id.view_feedback_form_send;
            ButtonPrimary viewFeedbackFormSend = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackFormSend == null) {
                break missingId;
            }

            id = R.id.view_feedback_form_spinner_hint;
            TextView viewFeedbackFormSpinnerHint = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackFormSpinnerHint == null) {
                break missingId;
            }

            id = R.id.view_feedback_form_subtitle;
            TextView viewFeedbackFormSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackFormSubtitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. A root that is not a
            // ConstraintLayout then fails with a ClassCastException.
            return new ActivityFeedbackFormBinding((ConstraintLayout) rootView, btnGetHelp,
                    buttonLayout, etFeedback, messageError, scrl, binding_toolbarFeedbackForm,
                    topicError, tvFeedbackTitle, tvSelectTopic, viewFeedbackFormHint,
                    viewFeedbackFormImmediateAssistance, viewFeedbackFormSend,
                    viewFeedbackFormSpinnerHint, viewFeedbackFormSubtitle);
        }
        // id still holds the failed lookup. For example, a missing view_feedback_form_send is
        // reported as "com.jaltatix.lyft:id/view_feedback_form_send".
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required view fails here at bind time, rather than when a field
        // is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
