/*
 * Binds the views of the layout_blood_pressure_chart_container layout to typed final fields so
 * callers reach them without calling findViewById themselves. Control runs inflate, then bind,
 * then the private constructor: inflate builds the view tree and may add it to a parent, bind
 * finds each of the 54 child views by resource ID, and the constructor stores them. If any child
 * is missing, bind throws a NullPointerException naming that ID, and no instance is built. After
 * construction the class keeps no state of its own beyond these references.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.BloodPressureChartView;
import com.norribex.cemhealth.view.BloodPressureLevelPie;
import com.norribex.cemhealth.view.HealthDataBgView;
import com.norribex.core.view.OutlineConstraintLayout;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot. The constructor is
 * private, so the static bind method, reached directly or through inflate, is the only way to get
 * an instance.
 */
public final class LayoutBloodPressureChartContainerBinding implements ViewBinding {
    /**
     * Stays private and is exposed only through getRoot. bind fills it by casting the passed view,
     * so the root of the layout must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The fields below are declared in alphabetical order of their names, not in layout order, so
     * views that sit together on screen can be far apart here. findChildViewById is generic, so
     * each assignment in bind casts to the field's type; a view with this ID but another class
     * fails with ClassCastException, not the missing-view exception.
     */
    @NonNull
    public final Guideline avgGuideLine1;

    @NonNull
    public final Guideline avgGuideLine2;

    @NonNull
    public final Guideline avgGuideLine3;

    /**
     * This field and the next two use app view classes bound by their exact types; the binding
     * only holds them and configures nothing.
     */
    @NonNull
    public final HealthDataBgView bpChartBg;

    @NonNull
    public final BloodPressureChartView bpChartView;

    @NonNull
    public final BloodPressureLevelPie bpLevelPie;

    /**
     * These three OutlineConstraintLayout containers come from the core module; no children are
     * looked up through them, because bind searches every ID from the root.
     */
    @NonNull
    public final OutlineConstraintLayout clAvgContainer;

    @NonNull
    public final OutlineConstraintLayout clBloodRecord;

    @NonNull
    public final OutlineConstraintLayout clChartContainer;

    /**
     * The three image views get no listeners here; any click handling has to be attached by the
     * caller after binding.
     */
    @NonNull
    public final ImageView ivLeftBack;

    @NonNull
    public final ImageView ivRightNext;

    @NonNull
    public final ImageView ivUser;

    /**
     * The three radio buttons and their group are held separately; the binding sets no checked
     * state or change listener, so reading and reacting to the selected range is left to the
     * caller.
     */
    @NonNull
    public final RadioButton rbTimeDay;

    @NonNull
    public final RadioButton rbTimeMonth;

    @NonNull
    public final RadioButton rbTimeWeek;

    @NonNull
    public final RadioGroup rgChartTime;

    /**
     * Six views for the average block: a value, a title and a unit for each of the two averages.
     */
    @NonNull
    public final TextView tvAvgBloodPressure;

    @NonNull
    public final TextView tvAvgBloodPressureTitle;

    @NonNull
    public final TextView tvAvgBloodPressureUnit;

    @NonNull
    public final TextView tvAvgPulse;

    @NonNull
    public final TextView tvAvgPulseTitle;

    @NonNull
    public final TextView tvAvgPulseUnit;

    /**
     * Seven text views for the single reading shown: value, high, low, pulse, level, title and
     * unit.
     */
    @NonNull
    public final TextView tvBloodPressure;

    @NonNull
    public final TextView tvBloodPressureHigh;

    @NonNull
    public final TextView tvBloodPressureLevel;

    @NonNull
    public final TextView tvBloodPressureLow;

    @NonNull
    public final TextView tvBloodPressurePulse;

    @NonNull
    public final TextView tvBloodPressureTitle;

    @NonNull
    public final TextView tvBloodPressureUnit;

    @NonNull
    public final TextView tvCurrentTime;

    /**
     * From here to tvSevereTitle, each of seven levels (low, mild, moderate, normal, normal high,
     * normal low, severe) has a count, percentage and title view, 21 in all. Because of the
     * alphabetical order, the normal row's views are split by the normal-high and normal-low
     * fields.
     */
    @NonNull
    public final TextView tvLowCount;

    @NonNull
    public final TextView tvLowPercentage;

    @NonNull
    public final TextView tvLowTitle;

    @NonNull
    public final TextView tvMildCount;

    @NonNull
    public final TextView tvMildPercentage;

    @NonNull
    public final TextView tvMildTitle;

    @NonNull
    public final TextView tvModerateCount;

    @NonNull
    public final TextView tvModeratePercentage;

    @NonNull
    public final TextView tvModerateTitle;

    @NonNull
    public final TextView tvNormalCount;

    @NonNull
    public final TextView tvNormalHighCount;

    @NonNull
    public final TextView tvNormalHighPercentage;

    @NonNull
    public final TextView tvNormalHighTitle;

    @NonNull
    public final TextView tvNormalLowCount;

    @NonNull
    public final TextView tvNormalLowPercentage;

    @NonNull
    public final TextView tvNormalLowTitle;

    @NonNull
    public final TextView tvNormalPercentage;

    @NonNull
    public final TextView tvNormalTitle;

    @NonNull
    public final TextView tvSelectTime;

    @NonNull
    public final TextView tvSevereCount;

    @NonNull
    public final TextView tvSeverePercentage;

    @NonNull
    public final TextView tvSevereTitle;

    /**
     * Plain View types, as these IDs are only needed as View; any subclass in the layout satisfies
     * the assignment.
     */
    @NonNull
    public final View viewHorizontalLine;

    @NonNull
    public final View viewVerticalLine;

    /**
     * Takes the root plus one argument per field, 55 in all, in the same order as the field
     * declarations and as the call in bind. Many neighbouring parameters share the TextView type,
     * so swapping two of them still compiles and silently wires the wrong view; any added view
     * needs a field, a parameter, an assignment and a bind argument in matching places.
     */
    private LayoutBloodPressureChartContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline avgGuideLine1, @NonNull Guideline avgGuideLine2,
            @NonNull Guideline avgGuideLine3, @NonNull HealthDataBgView bpChartBg,
            @NonNull BloodPressureChartView bpChartView, @NonNull BloodPressureLevelPie bpLevelPie,
            @NonNull OutlineConstraintLayout clAvgContainer,
            @NonNull OutlineConstraintLayout clBloodRecord,
            @NonNull OutlineConstraintLayout clChartContainer, @NonNull ImageView ivLeftBack,
            @NonNull ImageView ivRightNext, @NonNull ImageView ivUser,
            @NonNull RadioButton rbTimeDay, @NonNull RadioButton rbTimeMonth,
            @NonNull RadioButton rbTimeWeek, @NonNull RadioGroup rgChartTime,
            @NonNull TextView tvAvgBloodPressure, @NonNull TextView tvAvgBloodPressureTitle,
            @NonNull TextView tvAvgBloodPressureUnit, @NonNull TextView tvAvgPulse,
            @NonNull TextView tvAvgPulseTitle, @NonNull TextView tvAvgPulseUnit,
            @NonNull TextView tvBloodPressure, @NonNull TextView tvBloodPressureHigh,
            @NonNull TextView tvBloodPressureLevel, @NonNull TextView tvBloodPressureLow,
            @NonNull TextView tvBloodPressurePulse, @NonNull TextView tvBloodPressureTitle,
            @NonNull TextView tvBloodPressureUnit, @NonNull TextView tvCurrentTime,
            @NonNull TextView tvLowCount, @NonNull TextView tvLowPercentage,
            @NonNull TextView tvLowTitle, @NonNull TextView tvMildCount,
            @NonNull TextView tvMildPercentage, @NonNull TextView tvMildTitle,
            @NonNull TextView tvModerateCount, @NonNull TextView tvModeratePercentage,
            @NonNull TextView tvModerateTitle, @NonNull TextView tvNormalCount,
            @NonNull TextView tvNormalHighCount, @NonNull TextView tvNormalHighPercentage,
            @NonNull TextView tvNormalHighTitle, @NonNull TextView tvNormalLowCount,
            @NonNull TextView tvNormalLowPercentage, @NonNull TextView tvNormalLowTitle,
            @NonNull TextView tvNormalPercentage, @NonNull TextView tvNormalTitle,
            @NonNull TextView tvSelectTime, @NonNull TextView tvSevereCount,
            @NonNull TextView tvSeverePercentage, @NonNull TextView tvSevereTitle,
            @NonNull View viewHorizontalLine, @NonNull View viewVerticalLine) {
        // Every field is final and assigned exactly once here, so the order of these assignments
        // does not matter and the references never change afterward.
        this.rootView = rootView;
        this.avgGuideLine1 = avgGuideLine1;
        this.avgGuideLine2 = avgGuideLine2;
        this.avgGuideLine3 = avgGuideLine3;
        this.bpChartBg = bpChartBg;
        this.bpChartView = bpChartView;
        this.bpLevelPie = bpLevelPie;
        this.clAvgContainer = clAvgContainer;
        this.clBloodRecord = clBloodRecord;
        this.clChartContainer = clChartContainer;
        this.ivLeftBack = ivLeftBack;
        this.ivRightNext = ivRightNext;
        this.ivUser = ivUser;
        this.rbTimeDay = rbTimeDay;
        this.rbTimeMonth = rbTimeMonth;
        this.rbTimeWeek = rbTimeWeek;
        this.rgChartTime = rgChartTime;
        this.tvAvgBloodPressure = tvAvgBloodPressure;
        this.tvAvgBloodPressureTitle = tvAvgBloodPressureTitle;
        this.tvAvgBloodPressureUnit = tvAvgBloodPressureUnit;
        this.tvAvgPulse = tvAvgPulse;
        this.tvAvgPulseTitle = tvAvgPulseTitle;
        this.tvAvgPulseUnit = tvAvgPulseUnit;
        this.tvBloodPressure = tvBloodPressure;
        this.tvBloodPressureHigh = tvBloodPressureHigh;
        this.tvBloodPressureLevel = tvBloodPressureLevel;
        this.tvBloodPressureLow = tvBloodPressureLow;
        this.tvBloodPressurePulse = tvBloodPressurePulse;
        this.tvBloodPressureTitle = tvBloodPressureTitle;
        this.tvBloodPressureUnit = tvBloodPressureUnit;
        this.tvCurrentTime = tvCurrentTime;
        this.tvLowCount = tvLowCount;
        this.tvLowPercentage = tvLowPercentage;
        this.tvLowTitle = tvLowTitle;
        this.tvMildCount = tvMildCount;
        this.tvMildPercentage = tvMildPercentage;
        this.tvMildTitle = tvMildTitle;
        this.tvModerateCount = tvModerateCount;
        this.tvModeratePercentage = tvModeratePercentage;
        this.tvModerateTitle = tvModerateTitle;
        this.tvNormalCount = tvNormalCount;
        this.tvNormalHighCount = tvNormalHighCount;
        this.tvNormalHighPercentage = tvNormalHighPercentage;
        this.tvNormalHighTitle = tvNormalHighTitle;
        this.tvNormalLowCount = tvNormalLowCount;
        this.tvNormalLowPercentage = tvNormalLowPercentage;
        this.tvNormalLowTitle = tvNormalLowTitle;
        this.tvNormalPercentage = tvNormalPercentage;
        this.tvNormalTitle = tvNormalTitle;
        this.tvSelectTime = tvSelectTime;
        this.tvSevereCount = tvSevereCount;
        this.tvSeverePercentage = tvSeverePercentage;
        this.tvSevereTitle = tvSevereTitle;
        this.viewHorizontalLine = viewHorizontalLine;
        this.viewVerticalLine = viewVerticalLine;
    }

    /**
     * Returns the same root instance on every call, typed as ConstraintLayout rather than View, so
     * callers can use it as a layout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a view that will be placed by the caller. With no parent,
     * LayoutInflater does not create layout params from the root element's layout attributes, so
     * the caller must supply them when adding the view.
     */
    @NonNull
    public static LayoutBloodPressureChartContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes false for attachToParent, because with a null parent the three-argument form
        // would call addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true. When parent is given
     * and attachToParent is false, the parent only supplies layout params and the view is not
     * added.
     */
    @NonNull
    public static LayoutBloodPressureChartContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater so it returns the inflated root itself; passing
        // true would return the parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.layout_blood_pressure_chart_container, parent, false);
        // Attaching is done here instead of by LayoutInflater so the returned root is always the
        // layout's own view.
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing view, the root
            // stays attached to parent even though no binding is returned.
            parent.addView(root);
        }
        // Every inflate path ends here, so lookup and the missing-view check work the same way for
        // inflated views and for views passed to bind directly.
        return bind(root);
    }

    /**
     * Works on any view tree already built from this layout. It returns a fully populated binding
     * or throws; it never returns a partly filled one.
     */
    @NonNull
    public static LayoutBloodPressureChartContainerBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        // The labeled block gives one exit for all 54 failures. Each check breaks out with id
        // still set, and control falls to the throw below. The success path returns from inside
        // the block, so code after the block runs only when a view is missing.
        missingId: {
            // id is assigned before each lookup so that, if the lookup returns null, id already
            // holds the resource that failed.
            id = R.id.avg_guide_line1;
            Guideline avgGuideLine1 = ViewBindings.findChildViewById(rootView, id);
            if (avgGuideLine1 == null) {
                break missingId;
            }

            id = R.id.avg_guide_line2;
            Guideline avgGuideLine2 = ViewBindings.findChildViewById(rootView, id);
            if (avgGuideLine2 == null) {
                break missingId;
            }

            // The guideline lookups behave like the rest; a guideline missing from the layout
            // fails binding just as a visible view would.
            id = R.id.avg_guide_line3;
            Guideline avgGuideLine3 = ViewBindings.findChildViewById(rootView, id);
            if (avgGuideLine3 == null) {
                break missingId;
            }

            // For each custom view type, a view with this ID but a different class causes a
            // ClassCastException on this line, not a null result.
            id = R.id.bp_chart_bg;
            HealthDataBgView bpChartBg = ViewBindings.findChildViewById(rootView, id);
            if (bpChartBg == null) {
                break missingId;
            }

            id = R.id.bp_chart_view;
            BloodPressureChartView bpChartView = ViewBindings.findChildViewById(rootView, id);
            if (bpChartView == null) {
                break missingId;
            }

            id = R.id.bp_level_pie;
            BloodPressureLevelPie bpLevelPie = ViewBindings.findChildViewById(rootView, id);
            if (bpLevelPie == null) {
                break missingId;
            }

            // Containers are looked up from the root like any leaf view; the binding records no
            // nesting between them and their children.
            id = R.id.cl_avg_container;
            OutlineConstraintLayout clAvgContainer = ViewBindings.findChildViewById(rootView, id);
            if (clAvgContainer == null) {
                break missingId;
            }

            id = R.id.cl_blood_record;
            OutlineConstraintLayout clBloodRecord = ViewBindings.findChildViewById(rootView, id);
            if (clBloodRecord == null) {
                break missingId;
            }

            id = R.id.cl_chart_container;
            OutlineConstraintLayout clChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (clChartContainer == null) {
                break missingId;
            }

            id = R.id.iv_left_back;
            ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBack == null) {
                break missingId;
            }

            id = R.id.iv_right_next;
            ImageView ivRightNext = ViewBindings.findChildViewById(rootView, id);
            if (ivRightNext == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            // The three buttons are bound one by one and their group separately; the group is not
            // used to find them.
            id = R.id.rb_time_day;
            RadioButton rbTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (rbTimeDay == null) {
                break missingId;
            }

            id = R.id.rb_time_month;
            RadioButton rbTimeMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbTimeMonth == null) {
                break missingId;
            }

            id = R.id.rb_time_week;
            RadioButton rbTimeWeek = ViewBindings.findChildViewById(rootView, id);
            if (rbTimeWeek == null) {
                break missingId;
            }

            // The group is looked up after its buttons. Lookup order only decides which missing ID
            // is reported first; it does not depend on the layout hierarchy.
            id = R.id.rg_chart_time;
            RadioGroup rgChartTime = ViewBindings.findChildViewById(rootView, id);
            if (rgChartTime == null) {
                break missingId;
            }

            // Lookups here follow field name order, so adding a view means placing its lookup
            // where you want it reported relative to the others.
            id = R.id.tv_avg_blood_pressure;
            TextView tvAvgBloodPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgBloodPressure == null) {
                break missingId;
            }

            id = R.id.tv_avg_blood_pressure_title;
            TextView tvAvgBloodPressureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgBloodPressureTitle == null) {
                break missingId;
            }

            id = R.id.tv_avg_blood_pressure_unit;
            TextView tvAvgBloodPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgBloodPressureUnit == null) {
                break missingId;
            }

            // Worked example: if the layout lacks tv_avg_pulse, the 19 lookups above succeed, this
            // one returns null, the break leaves id equal to R.id.tv_avg_pulse, and the exception
            // names it. The 34 lookups after it never run.
            id = R.id.tv_avg_pulse;
            TextView tvAvgPulse = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgPulse == null) {
                break missingId;
            }

            id = R.id.tv_avg_pulse_title;
            TextView tvAvgPulseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgPulseTitle == null) {
                break missingId;
            }

            id = R.id.tv_avg_pulse_unit;
            TextView tvAvgPulseUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgPulseUnit == null) {
                break missingId;
            }

            // Start of the seven current-reading lookups; each is checked on its own, so a layout
            // missing two of them reports only the first in this order.
            id = R.id.tv_blood_pressure;
            TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressure == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_high;
            TextView tvBloodPressureHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureHigh == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_level;
            TextView tvBloodPressureLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureLevel == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_low;
            TextView tvBloodPressureLow = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureLow == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_pulse;
            TextView tvBloodPressurePulse = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressurePulse == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_title;
            TextView tvBloodPressureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureTitle == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_unit;
            TextView tvBloodPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureUnit == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            // Level rows are looked up in alphabetical order (count, percentage, title), so a
            // missing title is reported only after that level's count and percentage were found.
            id = R.id.tv_low_count;
            TextView tvLowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLowCount == null) {
                break missingId;
            }

            id = R.id.tv_low_percentage;
            TextView tvLowPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvLowPercentage == null) {
                break missingId;
            }

            id = R.id.tv_low_title;
            TextView tvLowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLowTitle == null) {
                break missingId;
            }

            id = R.id.tv_mild_count;
            TextView tvMildCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMildCount == null) {
                break missingId;
            }

            id = R.id.tv_mild_percentage;
            TextView tvMildPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvMildPercentage == null) {
                break missingId;
            }

            id = R.id.tv_mild_title;
            TextView tvMildTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMildTitle == null) {
                break missingId;
            }

            id = R.id.tv_moderate_count;
            TextView tvModerateCount = ViewBindings.findChildViewById(rootView, id);
            if (tvModerateCount == null) {
                break missingId;
            }

            id = R.id.tv_moderate_percentage;
            TextView tvModeratePercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvModeratePercentage == null) {
                break missingId;
            }

            id = R.id.tv_moderate_title;
            TextView tvModerateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvModerateTitle == null) {
                break missingId;
            }

            // Normal-level views are interleaved with normal-high and normal-low here; a missing
            // tv_normal_title is found only after all six of those lookups succeed.
            id = R.id.tv_normal_count;
            TextView tvNormalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalCount == null) {
                break missingId;
            }

            id = R.id.tv_normal_high_count;
            TextView tvNormalHighCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalHighCount == null) {
                break missingId;
            }

            id = R.id.tv_normal_high_percentage;
            TextView tvNormalHighPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalHighPercentage == null) {
                break missingId;
            }

            id = R.id.tv_normal_high_title;
            TextView tvNormalHighTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalHighTitle == null) {
                break missingId;
            }

            id = R.id.tv_normal_low_count;
            TextView tvNormalLowCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalLowCount == null) {
                break missingId;
            }

            id = R.id.tv_normal_low_percentage;
            TextView tvNormalLowPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalLowPercentage == null) {
                break missingId;
            }

            id = R.id.tv_normal_low_title;
            TextView tvNormalLowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalLowTitle == null) {
                break missingId;
            }

            id = R.id.tv_normal_percentage;
            TextView tvNormalPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalPercentage == null) {
                break missingId;
            }

            id = R.id.tv_normal_title;
            TextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_time;
            TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTime == null) {
                break missingId;
            }

            // The severe row is the last of the seven levels; failures here mean all earlier level
            // views were found.
            id = R.id.tv_severe_count;
            TextView tvSevereCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSevereCount == null) {
                break missingId;
            }

            id = R.id.tv_severe_percentage;
            TextView tvSeverePercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvSeverePercentage == null) {
                break missingId;
            }

            id = R.id.tv_severe_title;
            TextView tvSevereTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSevereTitle == null) {
                break missingId;
            }

            // The line views are checked only for presence; any View subclass with this ID passes.
            id = R.id.view_horizontal_line;
            View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontalLine == null) {
                break missingId;
            }

            // Last lookup. Passing it means all 54 views are non-null, which matches the @NonNull
            // annotations on the fields.
            id = R.id.view_vertical_line;
            View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalLine == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds. A root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // exception, and only when all children were found.
            return new LayoutBloodPressureChartContainerBinding((ConstraintLayout) rootView,
                    avgGuideLine1, avgGuideLine2, avgGuideLine3, bpChartBg, bpChartView,
                    bpLevelPie, clAvgContainer, clBloodRecord, clChartContainer, ivLeftBack,
                    ivRightNext, ivUser, rbTimeDay, rbTimeMonth, rbTimeWeek, rgChartTime,
                    tvAvgBloodPressure, tvAvgBloodPressureTitle, tvAvgBloodPressureUnit,
                    tvAvgPulse, tvAvgPulseTitle, tvAvgPulseUnit, tvBloodPressure,
                    tvBloodPressureHigh, tvBloodPressureLevel, tvBloodPressureLow,
                    tvBloodPressurePulse, tvBloodPressureTitle, tvBloodPressureUnit,
                    tvCurrentTime, tvLowCount, tvLowPercentage, tvLowTitle, tvMildCount,
                    tvMildPercentage, tvMildTitle, tvModerateCount, tvModeratePercentage,
                    tvModerateTitle, tvNormalCount, tvNormalHighCount, tvNormalHighPercentage,
                    tvNormalHighTitle, tvNormalLowCount, tvNormalLowPercentage,
                    tvNormalLowTitle, tvNormalPercentage, tvNormalTitle, tvSelectTime,
                    tvSevereCount, tvSeverePercentage, tvSevereTitle, viewHorizontalLine,
                    viewVerticalLine);
        }
        // Reached only by a break, so id is the first lookup that failed. getResourceName turns
        // the numeric ID into its package:type/name form, which is more readable than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException with the resource name appended, so callers
        // of bind or inflate get no checked exception to handle, and an unmatched layout ends the
        // call at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
