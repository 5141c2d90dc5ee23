/*
 * Binds layout_record_statistic, a ConstraintLayout holding a guideline and three text views for a
 * statistic's title, value and score. Callers either inflate the layout through one of the
 * overloads or bind an existing root. Both routes reach bind, which resolves the views in field
 * order and returns a binding only when every one exists. Otherwise it throws with the missing
 * id's resource name.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutRecordStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView tvStatisticScore;

  @NonNull
  public final TextView tvStatisticTitle;

  @NonNull
  public final TextView tvStatisticValue;

  private LayoutRecordStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull TextView tvStatisticScore,
      @NonNull TextView tvStatisticTitle, @NonNull TextView tvStatisticValue) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.tvStatisticScore = tvStatisticScore;
    this.tvStatisticTitle = tvStatisticTitle;
    this.tvStatisticValue = tvStatisticValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static LayoutRecordStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the inflated root is then passed to
   * parent.addView.
   */
  @NonNull
  public static LayoutRecordStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id.guideline1 is also used by layout_record_item_detail_item. That is harmless,
      // because lookup is confined to this rootView.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // Each id assignment comes before its lookup, so after a break id is the one that failed.
      // When the score and title are both missing, the message reports tv_statistic_score.
      id = R.id.tv_statistic_score;
      TextView tvStatisticScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticScore == null) {
        break missingId;
      }

      id = R.id.tv_statistic_title;
      TextView tvStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticTitle == null) {
        break missingId;
      }

      id = R.id.tv_statistic_value;
      TextView tvStatisticValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type fails here even if it
      // holds every matching id.
      return new LayoutRecordStatisticBinding((ConstraintLayout) rootView, guideline1,
          tvStatisticScore, tvStatisticTitle, tvStatisticValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
