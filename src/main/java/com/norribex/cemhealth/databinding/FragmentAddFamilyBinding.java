/*
 * Makes the add-family screen's views reachable by type: three ConstraintLayout sections, two
 * image views and seven text views, plus the root itself exposed as clAddFamilyContainer. The
 * inflate overloads inflate the layout and delegate to bind. bind takes the root as the container
 * field and then resolves twelve children by id in a fixed order. A missing child ends binding
 * with a NullPointerException naming its id; otherwise the private constructor stores every view
 * once, and the instance never changes.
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

/** Bindingimplementierung für das Layout `fragment_add_family.xml`. */
public final class FragmentAddFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final ConstraintLayout clAddFamilyContainer;

  @NonNull
  public final ConstraintLayout clAddFamilyPhone;

  @NonNull
  public final ConstraintLayout clAddFamilyRemark;

  @NonNull
  public final ConstraintLayout clAddFamilyScan;

  @NonNull
  public final ImageView ivAddPhone;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvAddFamilyPhoneContent;

  @NonNull
  public final TextView tvAddFamilyPhoneTitle;

  @NonNull
  public final TextView tvAddFamilyRemarkContent;

  @NonNull
  public final TextView tvAddFamilyRemarkTitle;

  @NonNull
  public final TextView tvAddFamilyScanContent;

  @NonNull
  public final TextView tvAddFamilyScanTitle;

  @NonNull
  public final TextView tvMyFamilyQrcode;

  /**
   * Receives rootView and clAddFamilyContainer as separate arguments, although bind passes the
   * same view for both.
   */
  private FragmentAddFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddFamilyContainer, @NonNull ConstraintLayout clAddFamilyPhone,
      @NonNull ConstraintLayout clAddFamilyRemark, @NonNull ConstraintLayout clAddFamilyScan,
      @NonNull ImageView ivAddPhone, @NonNull ImageView ivScan,
      @NonNull TextView tvAddFamilyPhoneContent, @NonNull TextView tvAddFamilyPhoneTitle,
      @NonNull TextView tvAddFamilyRemarkContent, @NonNull TextView tvAddFamilyRemarkTitle,
      @NonNull TextView tvAddFamilyScanContent, @NonNull TextView tvAddFamilyScanTitle,
      @NonNull TextView tvMyFamilyQrcode) {
    this.rootView = rootView;
    this.clAddFamilyContainer = clAddFamilyContainer;
    this.clAddFamilyPhone = clAddFamilyPhone;
    this.clAddFamilyRemark = clAddFamilyRemark;
    this.clAddFamilyScan = clAddFamilyScan;
    this.ivAddPhone = ivAddPhone;
    this.ivScan = ivScan;
    this.tvAddFamilyPhoneContent = tvAddFamilyPhoneContent;
    this.tvAddFamilyPhoneTitle = tvAddFamilyPhoneTitle;
    this.tvAddFamilyRemarkContent = tvAddFamilyRemarkContent;
    this.tvAddFamilyRemarkTitle = tvAddFamilyRemarkTitle;
    this.tvAddFamilyScanContent = tvAddFamilyScanContent;
    this.tvAddFamilyScanTitle = tvAddFamilyScanTitle;
    this.tvMyFamilyQrcode = tvMyFamilyQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only shapes the layout parameters, and
    // the optional addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Every failing lookup leaves this block with id set to the id just searched, which the code
    // after the block turns into the error message.
    missingId: {
      // The container is the root view, so it needs no lookup and can never trigger the missing-id
      // path. A root that is not a ConstraintLayout throws ClassCastException here, before any id
      // is checked.
      ConstraintLayout clAddFamilyContainer = (ConstraintLayout) rootView;

      // From here on, twelve lookups run in sequence. Example: with every view present except
      // tv_add_family_scan_title, the first ten lookups succeed and the eleventh returns null. id
      // then equals R.id.tv_add_family_scan_title, and the later tv_my_family_qrcode lookup never
      // runs.
      id = R.id.cl_add_family_phone;
      ConstraintLayout clAddFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (clAddFamilyPhone == null) {
        break missingId;
      }

      id = R.id.cl_add_family_remark;
      ConstraintLayout clAddFamilyRemark = ViewBindings.findChildViewById(rootView, id);
      if (clAddFamilyRemark == null) {
        break missingId;
      }

      id = R.id.cl_add_family_scan;
      ConstraintLayout clAddFamilyScan = ViewBindings.findChildViewById(rootView, id);
      if (clAddFamilyScan == null) {
        break missingId;
      }

      id = R.id.iv_add_phone;
      ImageView ivAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhone == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_add_family_phone_content;
      TextView tvAddFamilyPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_add_family_phone_title;
      TextView tvAddFamilyPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_family_remark_content;
      TextView tvAddFamilyRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_add_family_remark_title;
      TextView tvAddFamilyRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_family_scan_content;
      TextView tvAddFamilyScanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyScanContent == null) {
        break missingId;
      }

      id = R.id.tv_add_family_scan_title;
      TextView tvAddFamilyScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFamilyScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_family_qrcode;
      TextView tvMyFamilyQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFamilyQrcode == null) {
        break missingId;
      }

      // The root is cast again and passed alongside clAddFamilyContainer, so both fields end up
      // referring to one view.
      return new FragmentAddFamilyBinding((ConstraintLayout) rootView, clAddFamilyContainer,
          clAddFamilyPhone, clAddFamilyRemark, clAddFamilyScan, ivAddPhone, ivScan,
          tvAddFamilyPhoneContent, tvAddFamilyPhoneTitle, tvAddFamilyRemarkContent,
          tvAddFamilyRemarkTitle, tvAddFamilyScanContent, tvAddFamilyScanTitle, tvMyFamilyQrcode);
    }
    // getResourceName converts the saved numeric id into a readable package:id/name string; an id
    // these resources do not know would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
