/*
 * Binds the health-history header row and exposes its header image and title text once both are
 * found under the inflated root. The inflate overloads inflate the header layout and delegate to
 * bind, which checks the two children in a fixed order. The private constructor stores them only
 * after both checks pass, so a returned binding always holds both views.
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

public final class LayoutHealthHistoryHeaderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final TextView tvHeaderTitle;

    private LayoutHealthHistoryHeaderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivHeader, @NonNull TextView tvHeaderTitle) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the header unattached, so the caller decides where it
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthHistoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that bind receives the header root rather than
        // parent. addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_health_history_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthHistoryHeaderItemBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout, otherwise this cast fails.
            return new LayoutHealthHistoryHeaderItemBinding((ConstraintLayout) rootView, ivHeader,
                    tvHeaderTitle);
        }
        // id still names the lookup that failed. If only tv_header_title is missing, iv_header
        // passes and the message reports tv_header_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
