/*
 * Wraps the home screen's temperature chart layout, which holds a single TemperatureHealthView.
 * inflate creates the layout and passes its root to bind. bind finds the view by dt_health_view
 * and either returns a binding holding both or throws a NullPointerException naming that id.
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
import com.norribex.cemhealth.view.TemperatureHealthView;

public final class LayoutHomeDtTemperatureChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null on every binding, because bind throws before construction if the view is missing.
     */
    @NonNull
    public final TemperatureHealthView dtHealthView;

    private LayoutHomeDtTemperatureChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull TemperatureHealthView dtHealthView) {
        this.rootView = rootView;
        this.dtHealthView = dtHealthView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeDtTemperatureChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeDtTemperatureChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so the returned view is the chart root; attachToParent
        // true then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.layout_home_dt_temperature_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeDtTemperatureChartBinding bind(@NonNull View rootView) {
        // Resolves the required child; if missing it is reported by its resource name.
        int id;
        missingId: {
            id = R.id.dt_health_view;
            // Assigning the generic result casts it to TemperatureHealthView; a different view
            // type under this id throws ClassCastException.
            TemperatureHealthView dtHealthView = ViewBindings.findChildViewById(rootView, id);
            if (dtHealthView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new LayoutHomeDtTemperatureChartBinding((ConstraintLayout) rootView, dtHealthView);
        }
        // Only dt_health_view is looked up, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
