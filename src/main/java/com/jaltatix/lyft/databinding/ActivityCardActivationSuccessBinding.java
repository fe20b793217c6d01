/*
 * Exposes typed references to the thirteen child views of the activity_card_activation_success
 * layout: a CardView, a plain View, three ImageViews, six TextViews, a ButtonPrimary and a toolbar
 * held as a LayoutToolBarBinding. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks each id up in a fixed order, stops at the first one that is absent and throws
 * with that id's name. When every view is found, the private constructor stores them in final
 * fields.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityCardActivationSuccessBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout, so bind only succeeds for a layout whose root is a
     * ConstraintLayout; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardStatusBanner;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView iconInfo;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleBanner;

    /**
     * Held as a nested binding rather than a View, so the toolbar's own children are reached
     * through this object's fields.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarCompletionActiveCard;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView valueBanner;

    /**
     * ButtonPrimary is a project widget; if the view under this id has another class, the
     * assignment in bind fails with a ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ButtonPrimary viewCardActivateSuccessButtonLyft;

    @NonNull
    public final TextView viewCardActivateSuccessFormSubtitle;

    @NonNull
    public final TextView viewCardActivateSuccessFormTitle;

    private ActivityCardActivationSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardStatusBanner, @NonNull View divider, @NonNull ImageView icon,
            @NonNull ImageView iconInfo, @NonNull ImageView ivSuccess, @NonNull TextView title,
            @NonNull TextView titleBanner, @NonNull LayoutToolBarBinding toolbarCompletionActiveCard,
            @NonNull TextView value, @NonNull TextView valueBanner,
            @NonNull ButtonPrimary viewCardActivateSuccessButtonLyft,
            @NonNull TextView viewCardActivateSuccessFormSubtitle,
            @NonNull TextView viewCardActivateSuccessFormTitle) {
        this.rootView = rootView;
        this.cardStatusBanner = cardStatusBanner;
        this.divider = divider;
        this.icon = icon;
        this.iconInfo = iconInfo;
        this.ivSuccess = ivSuccess;
        this.title = title;
        this.titleBanner = titleBanner;
        this.toolbarCompletionActiveCard = toolbarCompletionActiveCard;
        this.value = value;
        this.valueBanner = valueBanner;
        this.viewCardActivateSuccessButtonLyft = viewCardActivateSuccessButtonLyft;
        this.viewCardActivateSuccessFormSubtitle = viewCardActivateSuccessFormSubtitle;
        this.viewCardActivateSuccessFormTitle = viewCardActivateSuccessFormTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardActivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no layout params from
        // a container; the caller places getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardActivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; with attachment the inflater would
        // return the parent rather than the layout root, and bind needs the root. A non-null
        // parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_card_activation_success, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardActivationSuccessBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks to the code after this block with id still set to the id that
        // failed; reaching the return means all thirteen lookups succeeded. For example, if only
        // R.id.icon is absent, card_status_banner and divider pass, id becomes R.id.icon, the
        // break fires, and the message names icon.
        missingId: {
            id = R.id.card_status_banner;
            CardView cardStatusBanner = ViewBindings.findChildViewById(rootView, id);
            if (cardStatusBanner == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_info;
            ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
            if (iconInfo == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_banner;
            TextView titleBanner = ViewBindings.findChildViewById(rootView, id);
            if (titleBanner == null) {
                break missingId;
            }

            id = R.id.toolbar_completion_active_card;
            View toolbarCompletionActiveCard = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCompletionActiveCard == null) {
                break missingId;
            }
            // The toolbar binding is built as soon as its root view is found, before value and the
            // remaining ids are checked.
            LayoutToolBarBinding binding_toolbarCompletionActiveCard = LayoutToolBarBinding.bind(toolbarCompletionActiveCard);

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.value_banner;
            TextView valueBanner = ViewBindings.findChildViewById(rootView, id);
            if (valueBanner == null) {
                break missingId;
            }

            id = R.id.viewCardActivateSuccess_ButtonLyft;
            ButtonPrimary viewCardActivateSuccessButtonLyft = ViewBindings.findChildViewById(rootView, id);
            if (viewCardActivateSuccessButtonLyft == null) {
                break missingId;
            }

            id = R.id.viewCardActivateSuccess_FormSubtitle;
            TextView viewCardActivateSuccessFormSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCardActivateSuccessFormSubtitle == null) {
                break missingId;
            }

            id = R.id.viewCardActivateSuccess_FormTitle;
            TextView viewCardActivateSuccessFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCardActivateSuccessFormTitle == null) {
                break missingId;
            }

            // The root cast happens only after every child is found; a root of another class
            // throws ClassCastException here rather than the missing-view error.
            return new ActivityCardActivationSuccessBinding((ConstraintLayout) rootView,
                    cardStatusBanner, divider, icon, iconInfo, ivSuccess, title, titleBanner,
                    binding_toolbarCompletionActiveCard, value, valueBanner,
                    viewCardActivateSuccessButtonLyft, viewCardActivateSuccessFormSubtitle,
                    viewCardActivateSuccessFormTitle);
        }
        // Reached only through a break, so id is the failed one; getResourceName turns it into the
        // package:type/entry form used in the message, such as a name ending in id/icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
