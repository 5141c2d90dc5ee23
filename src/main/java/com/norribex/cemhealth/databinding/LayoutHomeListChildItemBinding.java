/*
 * Binds one child row of the home list: a right-arrow icon, a divider view and two text views.
 * inflate builds the row from its layout and passes the root to bind. bind looks up the four
 * children in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final, so one binding stays tied to
 * one inflated row.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutHomeListChildItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatImageView, so a plain ImageView under this id fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final AppCompatImageView ivRightArrow;

    /**
     * Typed as a plain View, so any view type under this id is accepted, but only View methods are
     * available without a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvTitleUse;

    private LayoutHomeListChildItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivRightArrow, @NonNull View lineView,
            @NonNull TextView tvRecordTime, @NonNull TextView tvTitleUse) {
        // The constructor assumes bind has already checked every argument.
        this.rootView = rootView;
        this.ivRightArrow = ivRightArrow;
        this.lineView = lineView;
        this.tvRecordTime = tvRecordTime;
        this.tvTitleUse = tvTitleUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the row unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeListChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the row itself, so that bind searches the right
        // tree; the addView call needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_list_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeListChildItemBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_right_arrow;
            AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_title_use;
            TextView tvTitleUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleUse == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, otherwise ClassCastException.
            return new LayoutHomeListChildItemBinding((ConstraintLayout) rootView, ivRightArrow,
                    lineView, tvRecordTime, tvTitleUse);
        }
        // id identifies the check that broke out. If both tv_record_time and tv_title_use are
        // missing, the message names tv_record_time, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
