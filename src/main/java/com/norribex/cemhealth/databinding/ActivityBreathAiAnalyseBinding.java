/*
 * Gives typed access to every view with an ID in the activity_breath_ai_analyse layout, whose root
 * is a NestedScrollView. The inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by resource ID in a fixed order, then hands all
 * of them to the private constructor. If any lookup fails, it throws a NullPointerException naming
 * the first missing ID. Once built, an instance only holds final references into that one view
 * tree and never changes them.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.ImagePickerView;
import com.norribex.core.view.OutlineConstraintLayout;
import com.norribex.core.view.OutlineLinearLayout;

/**
 * Immutable holder of view references; the only way to obtain one is through bind, directly or via
 * inflate, so every field is non-null whenever an instance exists.
 */
public final class ActivityBreathAiAnalyseBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object here that it also
   * stores as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btAiAnalyse;

  @NonNull
  public final OutlineLinearLayout clAnalyseResult;

  @NonNull
  public final OutlineConstraintLayout clBasicInfo;

  @NonNull
  public final OutlineConstraintLayout clCoreCause;

  @NonNull
  public final OutlineConstraintLayout clSleepMonitorInfo;

  @NonNull
  public final OutlineConstraintLayout clUploadSleepReport;

  @NonNull
  public final AppCompatEditText etAhiIndex;

  @NonNull
  public final AppCompatEditText etInputAge;

  @NonNull
  public final AppCompatEditText etMinBloodOxygen;

  @NonNull
  public final AppCompatEditText etSnoringIndex;

  @NonNull
  public final ImagePickerView imagePickerView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivHomeTopBg;

  @NonNull
  public final ImageView ivRemoveFile;

  @NonNull
  public final LinearLayout llSelectFileInfo;

  @NonNull
  public final LinearLayout llSelectFileUpload;

  @NonNull
  public final RecyclerView rvAnalyseResult;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it is the very same
   * object as rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAhiIndex;

  @NonNull
  public final TextView tvAhiUnit;

  @NonNull
  public final AppCompatTextView tvAnalyseResult;

  @NonNull
  public final AppCompatTextView tvBasicInfo;

  @NonNull
  public final AppCompatTextView tvBasicInfoAge;

  @NonNull
  public final AppCompatTextView tvBasicInfoHeight;

  @NonNull
  public final AppCompatTextView tvBasicInfoSex;

  @NonNull
  public final AppCompatTextView tvBasicInfoWeight;

  @NonNull
  public final AppCompatTextView tvCoreCause;

  @NonNull
  public final AppCompatTextView tvCoreCauseTitle;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final AppCompatTextView tvInputHeight;

  @NonNull
  public final AppCompatTextView tvInputSex;

  @NonNull
  public final AppCompatTextView tvInputWeight;

  @NonNull
  public final AppCompatTextView tvMinBloodOxygen;

  @NonNull
  public final TextView tvMinBloodOxygenUnit;

  @NonNull
  public final AppCompatTextView tvSleepMonitorInfo;

  @NonNull
  public final AppCompatTextView tvSnoringIndex;

  @NonNull
  public final TextView tvTvSnoringIndexUnit;

  @NonNull
  public final AppCompatTextView tvUploadSleepReport;

  /**
   * Constraint guidelines are Views too, so bind requires them like any visible widget and fails
   * if either is absent.
   */
  @NonNull
  public final Guideline verticalGuide;

  @NonNull
  public final Guideline verticalGuide2;

  /**
   * Private so that only bind, which has already checked every reference for null, can create
   * instances; the argument order must match the call in bind exactly, since many parameters share
   * a type and a swap would still compile.
   */
  private ActivityBreathAiAnalyseBinding(@NonNull NestedScrollView rootView, @NonNull Button btAiAnalyse,
      @NonNull OutlineLinearLayout clAnalyseResult, @NonNull OutlineConstraintLayout clBasicInfo,
      @NonNull OutlineConstraintLayout clCoreCause,
      @NonNull OutlineConstraintLayout clSleepMonitorInfo,
      @NonNull OutlineConstraintLayout clUploadSleepReport, @NonNull AppCompatEditText etAhiIndex,
      @NonNull AppCompatEditText etInputAge, @NonNull AppCompatEditText etMinBloodOxygen,
      @NonNull AppCompatEditText etSnoringIndex, @NonNull ImagePickerView imagePickerView,
      @NonNull ImageView ivFileType, @NonNull ImageView ivHomeTopBg,
      @NonNull ImageView ivRemoveFile, @NonNull LinearLayout llSelectFileInfo,
      @NonNull LinearLayout llSelectFileUpload, @NonNull RecyclerView rvAnalyseResult,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvAhiIndex,
      @NonNull TextView tvAhiUnit, @NonNull AppCompatTextView tvAnalyseResult,
      @NonNull AppCompatTextView tvBasicInfo, @NonNull AppCompatTextView tvBasicInfoAge,
      @NonNull AppCompatTextView tvBasicInfoHeight, @NonNull AppCompatTextView tvBasicInfoSex,
      @NonNull AppCompatTextView tvBasicInfoWeight, @NonNull AppCompatTextView tvCoreCause,
      @NonNull AppCompatTextView tvCoreCauseTitle, @NonNull TextView tvFileType,
      @NonNull AppCompatTextView tvInputHeight, @NonNull AppCompatTextView tvInputSex,
      @NonNull AppCompatTextView tvInputWeight, @NonNull AppCompatTextView tvMinBloodOxygen,
      @NonNull TextView tvMinBloodOxygenUnit, @NonNull AppCompatTextView tvSleepMonitorInfo,
      @NonNull AppCompatTextView tvSnoringIndex, @NonNull TextView tvTvSnoringIndexUnit,
      @NonNull AppCompatTextView tvUploadSleepReport, @NonNull Guideline verticalGuide,
      @NonNull Guideline verticalGuide2) {
    // Plain reference copies with no checks; the non-null guarantee comes entirely from bind
    // having rejected missing views beforehand.
    this.rootView = rootView;
    this.btAiAnalyse = btAiAnalyse;
    this.clAnalyseResult = clAnalyseResult;
    this.clBasicInfo = clBasicInfo;
    this.clCoreCause = clCoreCause;
    this.clSleepMonitorInfo = clSleepMonitorInfo;
    this.clUploadSleepReport = clUploadSleepReport;
    this.etAhiIndex = etAhiIndex;
    this.etInputAge = etInputAge;
    this.etMinBloodOxygen = etMinBloodOxygen;
    this.etSnoringIndex = etSnoringIndex;
    this.imagePickerView = imagePickerView;
    this.ivFileType = ivFileType;
    this.ivHomeTopBg = ivHomeTopBg;
    this.ivRemoveFile = ivRemoveFile;
    this.llSelectFileInfo = llSelectFileInfo;
    this.llSelectFileUpload = llSelectFileUpload;
    this.rvAnalyseResult = rvAnalyseResult;
    this.scrollView = scrollView;
    this.tvAhiIndex = tvAhiIndex;
    this.tvAhiUnit = tvAhiUnit;
    this.tvAnalyseResult = tvAnalyseResult;
    this.tvBasicInfo = tvBasicInfo;
    this.tvBasicInfoAge = tvBasicInfoAge;
    this.tvBasicInfoHeight = tvBasicInfoHeight;
    this.tvBasicInfoSex = tvBasicInfoSex;
    this.tvBasicInfoWeight = tvBasicInfoWeight;
    this.tvCoreCause = tvCoreCause;
    this.tvCoreCauseTitle = tvCoreCauseTitle;
    this.tvFileType = tvFileType;
    this.tvInputHeight = tvInputHeight;
    this.tvInputSex = tvInputSex;
    this.tvInputWeight = tvInputWeight;
    this.tvMinBloodOxygen = tvMinBloodOxygen;
    this.tvMinBloodOxygenUnit = tvMinBloodOxygenUnit;
    this.tvSleepMonitorInfo = tvSleepMonitorInfo;
    this.tvSnoringIndex = tvSnoringIndex;
    this.tvTvSnoringIndexUnit = tvTvSnoringIndexUnit;
    this.tvUploadSleepReport = tvUploadSleepReport;
    this.verticalGuide = verticalGuide;
    this.verticalGuide2 = verticalGuide2;
  }

  /**
   * Satisfies the ViewBinding contract; callers such as an activity's setContentView use this as
   * the top-level view of the screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the layout's root
   * element have no parent to resolve against; suited to a screen whose root is handed to
   * setContentView.
   */
  @NonNull
  public static ActivityBreathAiAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise the addView call
   * throws a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityBreathAiAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, so the returned
    // View is the layout's own root rather than the parent; passing parent still lets the inflater
    // build layout params for the parent's type.
    View root = inflater.inflate(R.layout.activity_breath_ai_analyse, parent, false);
    // Attaching by hand after inflation keeps root pointing at the NestedScrollView that bind must
    // receive and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not root was added to a parent, since it only searches below
    // root.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, such as one inflated elsewhere from the same layout; the
   * lookups run top to bottom and stop at the first missing ID, so later IDs are never checked in
   * that case.
   */
  @NonNull
  public static ActivityBreathAiAnalyseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that just failed, which the error message at the end reads.
    int id;
    // Labeled block used as a single exit for every failure: a successful run returns from inside
    // it, so code after the block only runs after some break.
    missingId: {
      id = R.id.bt_ai_analyse;
      // findChildViewById searches rootView's descendants for the ID; its generic return is cast
      // to the declared type on assignment, so a view of another class under this ID would raise
      // ClassCastException here rather than return null.
      Button btAiAnalyse = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout actually inflated has no view with this ID, for example a
      // different layout variant passed to bind.
      if (btAiAnalyse == null) {
        break missingId;
      }

      id = R.id.cl_analyse_result;
      OutlineLinearLayout clAnalyseResult = ViewBindings.findChildViewById(rootView, id);
      if (clAnalyseResult == null) {
        break missingId;
      }

      id = R.id.cl_basic_info;
      OutlineConstraintLayout clBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBasicInfo == null) {
        break missingId;
      }

      id = R.id.cl_core_cause;
      OutlineConstraintLayout clCoreCause = ViewBindings.findChildViewById(rootView, id);
      if (clCoreCause == null) {
        break missingId;
      }

      id = R.id.cl_sleep_monitor_info;
      OutlineConstraintLayout clSleepMonitorInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSleepMonitorInfo == null) {
        break missingId;
      }

      id = R.id.cl_upload_sleep_report;
      OutlineConstraintLayout clUploadSleepReport = ViewBindings.findChildViewById(rootView, id);
      if (clUploadSleepReport == null) {
        break missingId;
      }

      id = R.id.et_ahi_index;
      AppCompatEditText etAhiIndex = ViewBindings.findChildViewById(rootView, id);
      if (etAhiIndex == null) {
        break missingId;
      }

      id = R.id.et_input_age;
      AppCompatEditText etInputAge = ViewBindings.findChildViewById(rootView, id);
      if (etInputAge == null) {
        break missingId;
      }

      id = R.id.et_min_blood_oxygen;
      AppCompatEditText etMinBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (etMinBloodOxygen == null) {
        break missingId;
      }

      id = R.id.et_snoring_index;
      AppCompatEditText etSnoringIndex = ViewBindings.findChildViewById(rootView, id);
      if (etSnoringIndex == null) {
        break missingId;
      }

      // The custom picker view is looked up like any platform widget; if the layout declares a
      // different class under this ID, the assignment fails with ClassCastException instead of
      // reaching the null check.
      id = R.id.image_picker_view;
      ImagePickerView imagePickerView = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerView == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.iv_home_top_bg;
      ImageView ivHomeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTopBg == null) {
        break missingId;
      }

      id = R.id.iv_remove_file;
      ImageView ivRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveFile == null) {
        break missingId;
      }

      id = R.id.ll_select_file_info;
      LinearLayout llSelectFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFileInfo == null) {
        break missingId;
      }

      id = R.id.ll_select_file_upload;
      LinearLayout llSelectFileUpload = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFileUpload == null) {
        break missingId;
      }

      // Last lookup before the root cast; a layout missing any of the preceding IDs never reaches
      // the cast below.
      id = R.id.rv_analyse_result;
      RecyclerView rvAnalyseResult = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyseResult == null) {
        break missingId;
      }

      // The root is cast rather than found by ID; if the root is not a NestedScrollView, this
      // throws ClassCastException even though every earlier lookup succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Lookups resume after the root cast, still in the same order, with each failure jumping to
      // the error path.
      id = R.id.tv_ahi_index;
      AppCompatTextView tvAhiIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAhiIndex == null) {
        break missingId;
      }

      id = R.id.tv_ahi_unit;
      TextView tvAhiUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAhiUnit == null) {
        break missingId;
      }

      id = R.id.tv_analyse_result;
      AppCompatTextView tvAnalyseResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseResult == null) {
        break missingId;
      }

      id = R.id.tv_basic_info;
      AppCompatTextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_age;
      AppCompatTextView tvBasicInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoAge == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_height;
      AppCompatTextView tvBasicInfoHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoHeight == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_sex;
      AppCompatTextView tvBasicInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoSex == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_weight;
      AppCompatTextView tvBasicInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoWeight == null) {
        break missingId;
      }

      id = R.id.tv_core_cause;
      AppCompatTextView tvCoreCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreCause == null) {
        break missingId;
      }

      id = R.id.tv_core_cause_title;
      AppCompatTextView tvCoreCauseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreCauseTitle == null) {
        break missingId;
      }

      // Several of these fields are plain TextView while their neighbours are AppCompatTextView;
      // the declared type here is what the assignment casts to, so it must match the class used in
      // the layout.
      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_input_height;
      AppCompatTextView tvInputHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHeight == null) {
        break missingId;
      }

      id = R.id.tv_input_sex;
      AppCompatTextView tvInputSex = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSex == null) {
        break missingId;
      }

      id = R.id.tv_input_weight;
      AppCompatTextView tvInputWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWeight == null) {
        break missingId;
      }

      id = R.id.tv_min_blood_oxygen;
      AppCompatTextView tvMinBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_min_blood_oxygen_unit;
      TextView tvMinBloodOxygenUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBloodOxygenUnit == null) {
        break missingId;
      }

      id = R.id.tv_sleep_monitor_info;
      AppCompatTextView tvSleepMonitorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepMonitorInfo == null) {
        break missingId;
      }

      id = R.id.tv_snoring_index;
      AppCompatTextView tvSnoringIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoringIndex == null) {
        break missingId;
      }

      // The doubled prefix in this ID is kept as is; renaming it requires changing the layout,
      // R.id reference and field name together.
      id = R.id.tv_tv_snoring_index_unit;
      TextView tvTvSnoringIndexUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTvSnoringIndexUnit == null) {
        break missingId;
      }

      id = R.id.tv_upload_sleep_report;
      AppCompatTextView tvUploadSleepReport = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSleepReport == null) {
        break missingId;
      }

      id = R.id.vertical_guide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // Final required lookup; reaching the return means every ID above resolved to a non-null
      // view.
      id = R.id.vertical_guide2;
      Guideline verticalGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide2 == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the root field and scrollView end up referring to
      // one object.
      return new ActivityBreathAiAnalyseBinding((NestedScrollView) rootView, btAiAnalyse,
          clAnalyseResult, clBasicInfo, clCoreCause, clSleepMonitorInfo, clUploadSleepReport,
          etAhiIndex, etInputAge, etMinBloodOxygen, etSnoringIndex, imagePickerView, ivFileType,
          ivHomeTopBg, ivRemoveFile, llSelectFileInfo, llSelectFileUpload, rvAnalyseResult,
          scrollView, tvAhiIndex, tvAhiUnit, tvAnalyseResult, tvBasicInfo, tvBasicInfoAge,
          tvBasicInfoHeight, tvBasicInfoSex, tvBasicInfoWeight, tvCoreCause, tvCoreCauseTitle,
          tvFileType, tvInputHeight, tvInputSex, tvInputWeight, tvMinBloodOxygen,
          tvMinBloodOxygenUnit, tvSleepMonitorInfo, tvSnoringIndex, tvTvSnoringIndexUnit,
          tvUploadSleepReport, verticalGuide, verticalGuide2);
    }
    // Runs only after a break, with id holding the failed ID; getResourceName turns the integer
    // into a readable package:type/entry name. For example, if tv_core_cause is absent, lookups
    // stop there and the name ends with id/tv_core_cause. If id is not a valid resource, this call
    // itself throws before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so a caller never receives a half-built binding; the
    // message names only the first missing view, even if later IDs are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
