/*
 * Binds the health-history yes/no row: two radio buttons, their radio group and a title text.
 * inflate builds the layout and delegates to bind. bind checks four ids in order and constructs
 * the binding only when all are present, so callers can use every field without null checks.
 * getRoot exposes the ConstraintLayout that holds the row.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutHealthHistoryToggleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The radio fields are stored as found; the binding itself adds no listeners and sets no
     * checked state.
     */
    @NonNull
    public final RadioButton rbDiseaseNo;

    @NonNull
    public final RadioButton rbDiseaseYes;

    @NonNull
    public final RadioGroup rgHasDisease;

    @NonNull
    public final TextView tvPastIllnessesTitle;

    /**
     * Reached only from bind once all four views exist.
     */
    private LayoutHealthHistoryToggleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton rbDiseaseNo, @NonNull RadioButton rbDiseaseYes,
            @NonNull RadioGroup rgHasDisease, @NonNull TextView tvPastIllnessesTitle) {
        this.rootView = rootView;
        this.rbDiseaseNo = rbDiseaseNo;
        this.rbDiseaseYes = rbDiseaseYes;
        this.rgHasDisease = rgHasDisease;
        this.tvPastIllnessesTitle = tvPastIllnessesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthHistoryToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is not attached and receives no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthHistoryToggleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the row; with attachToParent true,
        // the row is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.layout_health_history_toggle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHealthHistoryToggleItemBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The order of these checks decides which id is reported: rb_disease_no first, then
            // rb_disease_yes, rg_has_disease and tv_past_illnesses_title.
            id = R.id.rb_disease_no;
            RadioButton rbDiseaseNo = ViewBindings.findChildViewById(rootView, id);
            if (rbDiseaseNo == null) {
                break missingId;
            }

            id = R.id.rb_disease_yes;
            RadioButton rbDiseaseYes = ViewBindings.findChildViewById(rootView, id);
            if (rbDiseaseYes == null) {
                break missingId;
            }

            id = R.id.rg_has_disease;
            RadioGroup rgHasDisease = ViewBindings.findChildViewById(rootView, id);
            if (rgHasDisease == null) {
                break missingId;
            }

            id = R.id.tv_past_illnesses_title;
            TextView tvPastIllnessesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPastIllnessesTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new LayoutHealthHistoryToggleItemBinding((ConstraintLayout) rootView, rbDiseaseNo,
                    rbDiseaseYes, rgHasDisease, tvPastIllnessesTitle);
        }
        // For example, when only rg_has_disease is absent, both radio buttons pass, checking
        // breaks at the group, and the message names rg_has_disease.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
