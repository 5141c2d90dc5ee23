/*
 * Binds the three text views of layout_ecg_analyse_arrhythmias_list_item, a list row rooted at a
 * ConstraintLayout. bind looks up tv_arrhythmias_name, tv_arrhythmias_percentage and
 * tv_arrhythmias_risk in that order and builds the binding only when all exist. The inflate
 * overloads inflate the layout and pass its root to bind. The binding only holds view references;
 * filling the texts is left to the caller.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutEcgAnalyseArrhythmiasListItemBinding implements ViewBinding {
  /**
   * getRoot returns this instance, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three TextView fields are set once and are non-null, since bind refuses to construct the
   * binding if any is missing.
   */
  @NonNull
  public final TextView tvArrhythmiasName;

  @NonNull
  public final TextView tvArrhythmiasPercentage;

  @NonNull
  public final TextView tvArrhythmiasRisk;

  private LayoutEcgAnalyseArrhythmiasListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvArrhythmiasName, @NonNull TextView tvArrhythmiasPercentage,
      @NonNull TextView tvArrhythmiasRisk) {
    this.rootView = rootView;
    this.tvArrhythmiasName = tvArrhythmiasName;
    this.tvArrhythmiasPercentage = tvArrhythmiasPercentage;
    this.tvArrhythmiasRisk = tvArrhythmiasRisk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcgAnalyseArrhythmiasListItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break. For example, a missing
    // tv_arrhythmias_risk leaves id at R.id.tv_arrhythmias_risk, and the message ends with
    // id/tv_arrhythmias_risk.
    int id;
    missingId: {
      id = R.id.tv_arrhythmias_name;
      TextView tvArrhythmiasName = ViewBindings.findChildViewById(rootView, id);
      if (tvArrhythmiasName == null) {
        break missingId;
      }

      id = R.id.tv_arrhythmias_percentage;
      TextView tvArrhythmiasPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvArrhythmiasPercentage == null) {
        break missingId;
      }

      id = R.id.tv_arrhythmias_risk;
      TextView tvArrhythmiasRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvArrhythmiasRisk == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutEcgAnalyseArrhythmiasListItemBinding((ConstraintLayout) rootView,
          tvArrhythmiasName, tvArrhythmiasPercentage, tvArrhythmiasRisk);
    }
    // Converts the numeric id to its resource name so the NullPointerException points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEcgAnalyseArrhythmiasListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are derived from the root's layout attributes yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcgAnalyseArrhythmiasListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed; parent, when given, only shapes the LayoutParams, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.layout_ecg_analyse_arrhythmias_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
