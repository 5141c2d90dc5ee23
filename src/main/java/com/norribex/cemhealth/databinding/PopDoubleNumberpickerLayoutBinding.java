package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.zyyoona7.picker.OptionsPickerView;

/**
 * {@link ViewBinding} class corresponding to file <code>pop_double_numberpicker_layout.xml</code>.
 * There are three ways to get an instance of this class:
 * <ul>
 * <li>
 * By calling the static method {@link #inflate(LayoutInflater)}.
 * <br/>The layout file will be inflated into a new view. You can get the view from the root
 * property of the instance, for example <code>PopDoubleNumberpickerLayoutBinding.inflate(layoutInflater).getRoot()</code>
 * </li>
 * <li>
 * By calling the static method {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * <br/>It behaves like {@link #inflate(LayoutInflater)}, except you can specify the parent of the
 * layout and whether it should be attached to that parent (the third parameter).
 * </li>
 * <li>
 * By calling the static method {@link #bind(View)}.
 * <br/>It assumes the provided {@link View} has already been inflated with <code>pop_double_numberpicker_layout.xml</code>,
 * and attempts to bind the instance to views from the {@link View}.
 * </li>
 * </ul>
 */
public final class PopDoubleNumberpickerLayoutBinding implements ViewBinding {
  /**
   * Root view. bind() casts the given view to FrameLayout only after all five children are found,
   * so a root of the wrong type fails last, with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBtns;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final OptionsPickerView optionsPickerView;

  @NonNull
  public final TextView tvTitle;

  private PopDoubleNumberpickerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBtns, @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull OptionsPickerView optionsPickerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBtns = bottomBtns;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.optionsPickerView = optionsPickerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDoubleNumberpickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDoubleNumberpickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind() gets the layout's own root. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.pop_double_numberpicker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDoubleNumberpickerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which missing id is reported: bottom_btns, btn_cancel, btn_ok,
      // options_picker_view, tv_title.
      id = R.id.bottom_btns;
      LinearLayout bottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtns == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.options_picker_view;
      OptionsPickerView optionsPickerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsPickerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found by this point. The cast is the last check that can fail.
      return new PopDoubleNumberpickerLayoutBinding((FrameLayout) rootView, bottomBtns, btnCancel,
          btnOk, optionsPickerView, tvTitle);
    }
    // Reached only through break. getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
