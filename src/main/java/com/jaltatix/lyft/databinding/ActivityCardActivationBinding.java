/*
 * Binds the views of the activity_card_activation layout to typed final fields. The two inflate
 * overloads build the tree from that layout and pass its root to bind. bind resolves each required
 * descendant by id in a fixed sequence and then calls the private constructor. The first id not
 * found ends bind with a NullPointerException that names it, so a partly filled binding is never
 * returned. The included toolbar is held as a nested LayoutToolBarCrossBinding.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.core.widgets.ProgressIndicatorBar;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Only stores references; any behaviour such as button handling or updating the progress indicator
 * belongs to the code that uses this binding.
 */
public final class ActivityCardActivationBinding implements ViewBinding {
    /**
     * Root of the tree, cast to ConstraintLayout in bind and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included toolbar, giving access to the toolbar's own views.
     */
    @NonNull
    public final LayoutToolBarCrossBinding toolbarActiveCard;

    @NonNull
    public final TextView viewCardActivateButtonManualInput;

    @NonNull
    public final ButtonPrimary viewCardActivateButtonScanQr;

    @NonNull
    public final LinearLayout viewCardActivateInstruction1;

    @NonNull
    public final LinearLayout viewCardActivateInstruction2;

    @NonNull
    public final LinearLayout viewCardActivateInstruction3;

    @NonNull
    public final ProgressIndicatorBar viewCardActivateProgressIndicator;

    @NonNull
    public final TextView viewCardActivatePrompt;

    /**
     * The name matches the id R.id.viewCardAcvivateCardImage used in bind, so changing that id in
     * the layout also requires changing the lookup here.
     */
    @NonNull
    public final ImageView viewCardAcvivateCardImage;

    @NonNull
    public final TextView viewCardInstruction1;

    @NonNull
    public final TextView viewCardInstruction2;

    @NonNull
    public final TextView viewCardInstruction3;

    /**
     * Private so that only bind, after checking every view, can construct an instance.
     */
    private ActivityCardActivationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolBarCrossBinding toolbarActiveCard,
            @NonNull TextView viewCardActivateButtonManualInput,
            @NonNull ButtonPrimary viewCardActivateButtonScanQr,
            @NonNull LinearLayout viewCardActivateInstruction1,
            @NonNull LinearLayout viewCardActivateInstruction2,
            @NonNull LinearLayout viewCardActivateInstruction3,
            @NonNull ProgressIndicatorBar viewCardActivateProgressIndicator,
            @NonNull TextView viewCardActivatePrompt, @NonNull ImageView viewCardAcvivateCardImage,
            @NonNull TextView viewCardInstruction1, @NonNull TextView viewCardInstruction2,
            @NonNull TextView viewCardInstruction3) {
        this.rootView = rootView;
        this.toolbarActiveCard = toolbarActiveCard;
        this.viewCardActivateButtonManualInput = viewCardActivateButtonManualInput;
        this.viewCardActivateButtonScanQr = viewCardActivateButtonScanQr;
        this.viewCardActivateInstruction1 = viewCardActivateInstruction1;
        this.viewCardActivateInstruction2 = viewCardActivateInstruction2;
        this.viewCardActivateInstruction3 = viewCardActivateInstruction3;
        this.viewCardActivateProgressIndicator = viewCardActivateProgressIndicator;
        this.viewCardActivatePrompt = viewCardActivatePrompt;
        this.viewCardAcvivateCardImage = viewCardAcvivateCardImage;
        this.viewCardInstruction1 = viewCardInstruction1;
        this.viewCardInstruction2 = viewCardInstruction2;
        this.viewCardInstruction3 = viewCardInstruction3;
    }

    /**
     * Returns the root passed to bind, the view a caller attaches to the screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached for the caller to attach.
     */
    @NonNull
    public static ActivityCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it only uses parent for layout params;
     * attaching is then done by hand when requested.
     */
    @NonNull
    public static ActivityCardActivationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_activation, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required view in the order written; the root must be a ConstraintLayout, or
     * the cast at the return throws ClassCastException.
     */
    @NonNull
    public static ActivityCardActivationBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that it names the failing view when control leaves the
        // block.
        int id;
        // A null lookup breaks out of this block to the shared throw, so there is one error path
        // for all ids.
        missingId: {
            id = R.id.toolbar_active_card;
            View toolbarActiveCard = ViewBindings.findChildViewById(rootView, id);
            // The toolbar is fetched as a View and wrapped by LayoutToolBarCrossBinding.bind; when
            // it is missing, the if body is skipped and the throw reports the toolbar's id.
            if (toolbarActiveCard != null) {
                LayoutToolBarCrossBinding binding_toolbarActiveCard = LayoutToolBarCrossBinding.bind(toolbarActiveCard);
                id = R.id.viewCardActivateButtonManualInput;
                TextView viewCardActivateButtonManualInput = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivateButtonManualInput == null) {
                    break missingId;
                }

                id = R.id.viewCardActivateButtonScanQr;
                ButtonPrimary viewCardActivateButtonScanQr = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivateButtonScanQr == null) {
                    break missingId;
                }

                id = R.id.viewCardActivateInstruction1;
                LinearLayout viewCardActivateInstruction1 = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivateInstruction1 == null) {
                    break missingId;
                }

                id = R.id.viewCardActivateInstruction2;
                LinearLayout viewCardActivateInstruction2 = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivateInstruction2 == null) {
                    break missingId;
                }

                id = R.id.viewCardActivateInstruction3;
                LinearLayout viewCardActivateInstruction3 = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivateInstruction3 == null) {
                    break missingId;
                }

                id = R.id.viewCardActivateProgressIndicator;
                ProgressIndicatorBar viewCardActivateProgressIndicator = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivateProgressIndicator == null) {
                    break missingId;
                }

                id = R.id.viewCardActivatePrompt;
                TextView viewCardActivatePrompt = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivatePrompt == null) {
                    break missingId;
                }

                id = R.id.viewCardAcvivateCardImage;
                ImageView viewCardAcvivateCardImage = ViewBindings.findChildViewById(rootView, id);
                if (viewCardAcvivateCardImage == null) {
                    break missingId;
                }

                id = R.id.viewCardInstruction1;
                TextView viewCardInstruction1 = ViewBindings.findChildViewById(rootView, id);
                if (viewCardInstruction1 == null) {
                    break missingId;
                }

                id = R.id.viewCardInstruction2;
                TextView viewCardInstruction2 = ViewBindings.findChildViewById(rootView, id);
                if (viewCardInstruction2 == null) {
                    break missingId;
                }

                id = R.id.viewCardInstruction3;
                TextView viewCardInstruction3 = ViewBindings.findChildViewById(rootView, id);
                if (viewCardInstruction3 == null) {
                    break missingId;
                }

                // Reached only after all twelve child lookups have succeeded.
                return new ActivityCardActivationBinding((ConstraintLayout) rootView,
                        binding_toolbarActiveCard, viewCardActivateButtonManualInput,
                        viewCardActivateButtonScanQr, viewCardActivateInstruction1,
                        viewCardActivateInstruction2, viewCardActivateInstruction3,
                        viewCardActivateProgressIndicator, viewCardActivatePrompt,
                        viewCardAcvivateCardImage, viewCardInstruction1, viewCardInstruction2,
                        viewCardInstruction3);
            }
        }
        // Converts the failing id to its package:type/entry name; for example, a missing
        // viewCardInstruction2 gives a message ending in id/viewCardInstruction2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
