/*
 * Gives typed access to the activity_record_detail layout, a ScrollView whose content mixes plain
 * views with repeated included blocks. bind walks the ids in a fixed order; for each included
 * block it finds the block's root as a plain View and wraps it in a nested binding,
 * LayoutRecordItemDetailBinding for three blocks and LayoutRecordStatisticBinding for five, while
 * other ids map straight to typed views. The first lookup that returns null ends the walk with an
 * exception naming that id, so a constructed instance has every field set.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineLinearLayout;

public final class ActivityRecordDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * A nested binding rather than a view, built by bind from the include whose id is
     * cl_air_leakage_detail.
     */
    @NonNull
    public final LayoutRecordItemDetailBinding clAirLeakageDetail;

    @NonNull
    public final LayoutRecordItemDetailBinding clPressureDetail;

    @NonNull
    public final ConstraintLayout clScoreContainer;

    /**
     * One of five fields of the same nested binding type, each wrapping the include found by its
     * own id.
     */
    @NonNull
    public final LayoutRecordStatisticBinding clStatisticAhi;

    @NonNull
    public final LayoutRecordStatisticBinding clStatisticBreatheRate;

    @NonNull
    public final LayoutRecordStatisticBinding clStatisticMaskTightness;

    @NonNull
    public final LayoutRecordStatisticBinding clStatisticTotal;

    @NonNull
    public final LayoutRecordStatisticBinding clStatisticUseTime;

    @NonNull
    public final LayoutRecordItemDetailBinding clTidalVolumeDetail;

    /**
     * Guidelines are bound like any other view, so removing either from the layout makes bind
     * throw even if no caller reads the field.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final LinearLayout llStarLayout;

    @NonNull
    public final OutlineLinearLayout llStatisticsContainer;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreTitle;

    @NonNull
    public final TextView tvScoreUnit;

    @NonNull
    public final TextView tvSuggestion;

    /**
     * Private; bind checks every view and builds every nested binding before calling here, and the
     * constructor only stores them.
     */
    private ActivityRecordDetailBinding(@NonNull ScrollView rootView,
            @NonNull LayoutRecordItemDetailBinding clAirLeakageDetail,
            @NonNull LayoutRecordItemDetailBinding clPressureDetail,
            @NonNull ConstraintLayout clScoreContainer,
            @NonNull LayoutRecordStatisticBinding clStatisticAhi,
            @NonNull LayoutRecordStatisticBinding clStatisticBreatheRate,
            @NonNull LayoutRecordStatisticBinding clStatisticMaskTightness,
            @NonNull LayoutRecordStatisticBinding clStatisticTotal,
            @NonNull LayoutRecordStatisticBinding clStatisticUseTime,
            @NonNull LayoutRecordItemDetailBinding clTidalVolumeDetail,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
            @NonNull LinearLayout llStarLayout, @NonNull OutlineLinearLayout llStatisticsContainer,
            @NonNull TextView tvRecordTime, @NonNull TextView tvScore,
            @NonNull TextView tvScoreTitle, @NonNull TextView tvScoreUnit,
            @NonNull TextView tvSuggestion) {
        this.rootView = rootView;
        this.clAirLeakageDetail = clAirLeakageDetail;
        this.clPressureDetail = clPressureDetail;
        this.clScoreContainer = clScoreContainer;
        this.clStatisticAhi = clStatisticAhi;
        this.clStatisticBreatheRate = clStatisticBreatheRate;
        this.clStatisticMaskTightness = clStatisticMaskTightness;
        this.clStatisticTotal = clStatisticTotal;
        this.clStatisticUseTime = clStatisticUseTime;
        this.clTidalVolumeDetail = clTidalVolumeDetail;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.llStarLayout = llStarLayout;
        this.llStatisticsContainer = llStatisticsContainer;
        this.tvRecordTime = tvRecordTime;
        this.tvScore = tvScore;
        this.tvScoreTitle = tvScoreTitle;
        this.tvScoreUnit = tvScoreUnit;
        this.tvSuggestion = tvSuggestion;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Typed as ScrollView, so callers can work with the scrolling root without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is left unattached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent only informs the root's layout params,
        // and the explicit addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the view that failed.
        int id;
        // Early-exit block: any null lookup breaks straight to the throw, skipping both later
        // lookups and the constructor.
        missingId: {
            id = R.id.cl_air_leakage_detail;
            // Fetched as a plain View because only the include's root is needed here; it is handed
            // to the nested bind that follows.
            View clAirLeakageDetail = ViewBindings.findChildViewById(rootView, id);
            if (clAirLeakageDetail == null) {
                break missingId;
            }
            // Built before the next lookup, so any exception the nested bind raises leaves this
            // method at once and none of the later ids are checked.
            LayoutRecordItemDetailBinding binding_clAirLeakageDetail = LayoutRecordItemDetailBinding.bind(clAirLeakageDetail);

            id = R.id.cl_pressure_detail;
            View clPressureDetail = ViewBindings.findChildViewById(rootView, id);
            if (clPressureDetail == null) {
                break missingId;
            }
            LayoutRecordItemDetailBinding binding_clPressureDetail = LayoutRecordItemDetailBinding.bind(clPressureDetail);

            id = R.id.cl_score_container;
            ConstraintLayout clScoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (clScoreContainer == null) {
                break missingId;
            }

            // The statistic blocks are looked up one after another in this order: ahi, breathe
            // rate, mask tightness, total, use time; a failure in an earlier one hides whether
            // later ones exist.
            id = R.id.cl_statistic_ahi;
            View clStatisticAhi = ViewBindings.findChildViewById(rootView, id);
            if (clStatisticAhi == null) {
                break missingId;
            }
            LayoutRecordStatisticBinding binding_clStatisticAhi = LayoutRecordStatisticBinding.bind(clStatisticAhi);

            id = R.id.cl_statistic_breathe_rate;
            View clStatisticBreatheRate = ViewBindings.findChildViewById(rootView, id);
            if (clStatisticBreatheRate == null) {
                break missingId;
            }
            LayoutRecordStatisticBinding binding_clStatisticBreatheRate = LayoutRecordStatisticBinding.bind(clStatisticBreatheRate);

            id = R.id.cl_statistic_mask_tightness;
            View clStatisticMaskTightness = ViewBindings.findChildViewById(rootView, id);
            if (clStatisticMaskTightness == null) {
                break missingId;
            }
            LayoutRecordStatisticBinding binding_clStatisticMaskTightness = LayoutRecordStatisticBinding.bind(clStatisticMaskTightness);

            id = R.id.cl_statistic_total;
            View clStatisticTotal = ViewBindings.findChildViewById(rootView, id);
            if (clStatisticTotal == null) {
                break missingId;
            }
            LayoutRecordStatisticBinding binding_clStatisticTotal = LayoutRecordStatisticBinding.bind(clStatisticTotal);

            id = R.id.cl_statistic_use_time;
            View clStatisticUseTime = ViewBindings.findChildViewById(rootView, id);
            if (clStatisticUseTime == null) {
                break missingId;
            }
            LayoutRecordStatisticBinding binding_clStatisticUseTime = LayoutRecordStatisticBinding.bind(clStatisticUseTime);

            // Third item-detail include, looked up after the statistics even though it shares a
            // type with the first two blocks.
            id = R.id.cl_tidal_volume_detail;
            View clTidalVolumeDetail = ViewBindings.findChildViewById(rootView, id);
            if (clTidalVolumeDetail == null) {
                break missingId;
            }
            LayoutRecordItemDetailBinding binding_clTidalVolumeDetail = LayoutRecordItemDetailBinding.bind(clTidalVolumeDetail);

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.ll_star_layout;
            LinearLayout llStarLayout = ViewBindings.findChildViewById(rootView, id);
            if (llStarLayout == null) {
                break missingId;
            }

            id = R.id.ll_statistics_container;
            // findChildViewById is generic, so the result is assigned to OutlineLinearLayout with
            // no explicit cast; a view of another type under this id would fail with
            // ClassCastException at this assignment.
            OutlineLinearLayout llStatisticsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llStatisticsContainer == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_title;
            TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_score_unit;
            TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreUnit == null) {
                break missingId;
            }

            id = R.id.tv_suggestion;
            TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestion == null) {
                break missingId;
            }

            // The root must be a ScrollView, and this cast only runs after every lookup has
            // passed. Arguments follow the constructor's order; several share a type, so swapping
            // two nested bindings or two TextViews would still compile but wire fields to the
            // wrong views.
            return new ActivityRecordDetailBinding((ScrollView) rootView,
                    binding_clAirLeakageDetail, binding_clPressureDetail, clScoreContainer,
                    binding_clStatisticAhi, binding_clStatisticBreatheRate,
                    binding_clStatisticMaskTightness, binding_clStatisticTotal,
                    binding_clStatisticUseTime, binding_clTidalVolumeDetail, guidelineBottom,
                    guidelineTop, llStarLayout, llStatisticsContainer, tvRecordTime, tvScore,
                    tvScoreTitle, tvScoreUnit, tvSuggestion);
        }
        // Reached only through break; getResourceName gives the full package:type/entry name for
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, keeping the @NonNull contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
