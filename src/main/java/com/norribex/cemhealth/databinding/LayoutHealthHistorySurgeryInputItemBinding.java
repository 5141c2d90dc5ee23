/*
 * Wraps one inflated surgery-input row of the health history: a delete icon, a row title, and name
 * and date fields with their captions. inflate builds the row from its layout and passes the root
 * to bind. bind resolves the six children in a fixed order and builds the binding only when none
 * is missing; otherwise it throws a NullPointerException carrying the missing id's resource name.
 * References are final once set, so a binding stays tied to the one row it was built from.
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

public final class LayoutHealthHistorySurgeryInputItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Never null on a constructed binding, since bind stops with an exception before reaching the
     * constructor when a lookup fails.
     */
    @NonNull
    public final ImageView ivDeleteItem;

    @NonNull
    public final TextView tvDateSurgery;

    @NonNull
    public final TextView tvDateSurgeryTitle;

    @NonNull
    public final TextView tvItemTitle;

    @NonNull
    public final TextView tvSurgeryName;

    @NonNull
    public final TextView tvSurgeryNameTitle;

    /**
     * Only bind calls this, after every view has been found, so the constructor itself performs no
     * checks.
     */
    private LayoutHealthHistorySurgeryInputItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeleteItem, @NonNull TextView tvDateSurgery,
            @NonNull TextView tvDateSurgeryTitle, @NonNull TextView tvItemTitle,
            @NonNull TextView tvSurgeryName, @NonNull TextView tvSurgeryNameTitle) {
        this.rootView = rootView;
        this.ivDeleteItem = ivDeleteItem;
        this.tvDateSurgery = tvDateSurgery;
        this.tvDateSurgeryTitle = tvDateSurgeryTitle;
        this.tvItemTitle = tvItemTitle;
        this.tvSurgeryName = tvSurgeryName;
        this.tvSurgeryNameTitle = tvSurgeryNameTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthHistorySurgeryInputItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form that inflates the row with no container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthHistorySurgeryInputItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is the row itself, which
        // bind needs. The manual addView that follows dereferences parent, so parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_health_history_surgery_input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthHistorySurgeryInputItemBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups search only under this row's root, so the iv_delete_item and tv_item_title
            // ids that the disease row also uses resolve to this row's own views.
            id = R.id.iv_delete_item;
            ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteItem == null) {
                break missingId;
            }

            id = R.id.tv_date_surgery;
            TextView tvDateSurgery = ViewBindings.findChildViewById(rootView, id);
            if (tvDateSurgery == null) {
                break missingId;
            }

            id = R.id.tv_date_surgery_title;
            TextView tvDateSurgeryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateSurgeryTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_surgery_name;
            TextView tvSurgeryName = ViewBindings.findChildViewById(rootView, id);
            if (tvSurgeryName == null) {
                break missingId;
            }

            id = R.id.tv_surgery_name_title;
            TextView tvSurgeryNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSurgeryNameTitle == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; a different root type throws
            // ClassCastException.
            return new LayoutHealthHistorySurgeryInputItemBinding((ConstraintLayout) rootView,
                    ivDeleteItem, tvDateSurgery, tvDateSurgeryTitle, tvItemTitle, tvSurgeryName,
                    tvSurgeryNameTitle);
        }
        // id is the last id tried, which is the one that failed. If tv_surgery_name is missing,
        // the first four checks pass and the message names tv_surgery_name even when
        // tv_surgery_name_title is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
