/*
 * Binds the item_reward_pie_chart layout to its root ConstraintLayout and five children: a
 * RecyclerView, a PieChart and three TextViews. Both inflate overloads lead to bind, which looks
 * up each child by id in turn. The first absent child stops the search and becomes the id named in
 * a NullPointerException. On success, bind builds a binding whose final fields all hold found
 * views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.jaltatix.lyft.R;

public final class ItemRewardPieChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvSummary;
    @NonNull
    public final TextView tvViewMore;
    /**
     * The chart view found under id viewRewardActivitiesChart; the binding only holds it and does
     * no chart setup.
     */
    @NonNull
    public final PieChart viewRewardActivitiesChart;
    @NonNull
    public final TextView viewRewardActivitiesChartSubtitle;
    @NonNull
    public final TextView viewRewardActivitiesChartTitle;

    private ItemRewardPieChartBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvSummary,
            @NonNull TextView tvViewMore,
            @NonNull PieChart viewRewardActivitiesChart,
            @NonNull TextView viewRewardActivitiesChartSubtitle,
            @NonNull TextView viewRewardActivitiesChartTitle) {
        this.rootView = rootView;
        this.rvSummary = rvSummary;
        this.tvViewMore = tvViewMore;
        this.viewRewardActivitiesChart = viewRewardActivitiesChart;
        this.viewRewardActivitiesChartSubtitle = viewRewardActivitiesChartSubtitle;
        this.viewRewardActivitiesChartTitle = viewRewardActivitiesChartTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and returns the root detached, without layout parameters from a
     * container.
     */
    @NonNull
    public static ItemRewardPieChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardPieChartBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent serves only for layout parameters here; the view joins parent through the addView
        // below, and only when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.item_reward_pie_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardPieChartBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The order rvSummary, tvViewMore, chart, subtitle, title fixes which id is reported; if
        // only the subtitle and title are absent, the message names
        // viewRewardActivitiesChartSubtitle.
        missingId: {
            id = R.id.rvSummary;
            RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
            if (rvSummary == null) {
                break missingId;
            }

            id = R.id.tvViewMore;
            TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore == null) {
                break missingId;
            }

            id = R.id.viewRewardActivitiesChart;
            // A child with this id that is not a PieChart fails this assignment with
            // ClassCastException, not with the missing-view message.
            PieChart viewRewardActivitiesChart = ViewBindings.findChildViewById(rootView, id);
            if (viewRewardActivitiesChart == null) {
                break missingId;
            }

            id = R.id.viewRewardActivitiesChartSubtitle;
            TextView viewRewardActivitiesChartSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (viewRewardActivitiesChartSubtitle == null) {
                break missingId;
            }

            id = R.id.viewRewardActivitiesChartTitle;
            TextView viewRewardActivitiesChartTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewRewardActivitiesChartTitle == null) {
                break missingId;
            }

            return new ItemRewardPieChartBinding((ConstraintLayout) rootView, rvSummary, tvViewMore,
                    viewRewardActivitiesChart, viewRewardActivitiesChartSubtitle,
                    viewRewardActivitiesChartTitle);
        }
        // getResourceName gives the id in package:id/entry form; for instance, it ends in
        // id/tvViewMore when the summary list was found but the view-more text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
