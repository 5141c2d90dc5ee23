/*
 * Wraps one inflated disease-input row of the health history, keeping direct references to its
 * delete icon and five text views so callers need no repeated lookups. Both inflate overloads
 * inflate the row layout and hand its root to bind. bind looks up every child by id and calls the
 * private constructor only after all are found, so a binding never exists with a missing view. The
 * view fields are final and fixed at construction, and getRoot returns the same ConstraintLayout
 * that was bound.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutHealthHistoryDiseaseInputItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once in the constructor and is never null, because bind throws
     * before construction if any lookup fails.
     */
    @NonNull
    public final ImageView ivDeleteItem;

    @NonNull
    public final TextView tvDateOfOnset;

    @NonNull
    public final TextView tvDateOfOnsetTitle;

    @NonNull
    public final TextView tvDiseaseName;

    @NonNull
    public final TextView tvIllnessesNameTitle;

    @NonNull
    public final TextView tvItemTitle;

    /**
     * Private so that every instance passes through bind's checks; the arguments are stored
     * exactly as given.
     */
    private LayoutHealthHistoryDiseaseInputItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeleteItem, @NonNull TextView tvDateOfOnset,
            @NonNull TextView tvDateOfOnsetTitle, @NonNull TextView tvDiseaseName,
            @NonNull TextView tvIllnessesNameTitle, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.ivDeleteItem = ivDeleteItem;
        this.tvDateOfOnset = tvDateOfOnset;
        this.tvDateOfOnsetTitle = tvDateOfOnsetTitle;
        this.tvDiseaseName = tvDiseaseName;
        this.tvIllnessesNameTitle = tvIllnessesNameTitle;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthHistoryDiseaseInputItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params from a container and stays
        // unattached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthHistoryDiseaseInputItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, because with true the inflater returns the parent instead of
        // the row and bind would search the wrong view. Attaching is done by hand below, and an
        // attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_health_history_disease_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthHistoryDiseaseInputItemBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_delete_item;
            ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteItem == null) {
                break missingId;
            }

            id = R.id.tv_date_of_onset;
            TextView tvDateOfOnset = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOfOnset == null) {
                break missingId;
            }

            id = R.id.tv_date_of_onset_title;
            TextView tvDateOfOnsetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOfOnsetTitle == null) {
                break missingId;
            }

            id = R.id.tv_disease_name;
            TextView tvDiseaseName = ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseName == null) {
                break missingId;
            }

            id = R.id.tv_illnesses_name_title;
            TextView tvIllnessesNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIllnessesNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The cast relies on the layout's root element being a ConstraintLayout; any other
            // root type raises ClassCastException here.
            return new LayoutHealthHistoryDiseaseInputItemBinding((ConstraintLayout) rootView,
                    ivDeleteItem, tvDateOfOnset, tvDateOfOnsetTitle, tvDiseaseName,
                    tvIllnessesNameTitle, tvItemTitle);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null. For
        // example, if tv_date_of_onset and tv_item_title are both absent, checking stops at
        // tv_date_of_onset and the message ends with id/tv_date_of_onset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
