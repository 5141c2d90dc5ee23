/*
 * Wraps the layout_breath_ai_analyse_text_result layout, a LinearLayout root holding a label text
 * and a value text, in a binding with typed fields. inflate builds the tree and delegates to bind.
 * bind looks up both texts and constructs the binding only when both exist, otherwise throwing
 * with the missing view's resource name.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

public final class LayoutBreathAiAnalyseTextResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvParmaLabel;

  @NonNull
  public final TextView tvParmaValue;

  private LayoutBreathAiAnalyseTextResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvParmaLabel, @NonNull TextView tvParmaValue) {
    this.rootView = rootView;
    this.tvParmaLabel = tvParmaLabel;
    this.tvParmaValue = tvParmaValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBreathAiAnalyseTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreathAiAnalyseTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, the no-argument overload inflates the root with no container to resolve
    // its layout params against.
    View root = inflater.inflate(R.layout.layout_breath_ai_analyse_text_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBreathAiAnalyseTextResultBinding bind(@NonNull View rootView) {
    int id;
    // tv_parma_label is checked before tv_parma_value, so with both missing the label's id is
    // reported.
    missingId: {
      id = R.id.tv_parma_label;
      TextView tvParmaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParmaLabel == null) {
        break missingId;
      }

      id = R.id.tv_parma_value;
      TextView tvParmaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParmaValue == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root type fails this cast after both
      // lookups have succeeded.
      return new LayoutBreathAiAnalyseTextResultBinding((LinearLayout) rootView, tvParmaLabel,
          tvParmaValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
