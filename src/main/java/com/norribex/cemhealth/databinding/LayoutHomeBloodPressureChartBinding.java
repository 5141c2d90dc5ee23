/*
 * Wraps the home screen's blood-pressure chart layout and its single BloodPressureHealthView
 * child. inflate builds the layout and passes its root to bind. bind fails with a
 * NullPointerException naming bp_health_view if that child is absent, and otherwise pairs the root
 * with the view.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.BloodPressureHealthView;

public final class LayoutHomeBloodPressureChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once by the constructor and non-null whenever a binding exists.
     */
    @NonNull
    public final BloodPressureHealthView bpHealthView;

    private LayoutHomeBloodPressureChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull BloodPressureHealthView bpHealthView) {
        this.rootView = rootView;
        this.bpHealthView = bpHealthView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeBloodPressureChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBloodPressureChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets this layout's root rather than the parent;
        // attaching by hand needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_blood_pressure_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeBloodPressureChartBinding bind(@NonNull View rootView) {
        // Resolves the required child; if missing it is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bp_health_view;
            // The generic lookup is cast on assignment, so a view with this id of another type
            // raises ClassCastException instead of being bound.
            BloodPressureHealthView bpHealthView = ViewBindings.findChildViewById(rootView, id);
            if (bpHealthView == null) {
                break missingId;
            }

            return new LayoutHomeBloodPressureChartBinding((ConstraintLayout) rootView,
                    bpHealthView);
        }
        // With a single lookup, reaching here always means bp_health_view was not found under the
        // root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
