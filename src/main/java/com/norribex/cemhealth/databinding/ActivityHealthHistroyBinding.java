/*
 * Binds the health history screen's layout, whose LinearLayout root holds a Button and a
 * RecyclerView. inflate creates the layout, and bind finds both views by id. It throws a
 * NullPointerException naming the first missing one; otherwise it returns a binding whose fields
 * are all set.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * ViewBinding ของ activity_health_histroy.xml
 * - ทุก field เป็น non-null
 */
public final class ActivityHealthHistroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btToSave;

  @NonNull
  public final RecyclerView rvHealthHistory;

  private ActivityHealthHistroyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btToSave, @NonNull RecyclerView rvHealthHistory) {
    this.rootView = rootView;
    this.btToSave = btToSave;
    this.rvHealthHistory = rvHealthHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_health_histroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthHistroyBinding bind(@NonNull View rootView) {
    // หยุดที่ view แรกที่หาไม่พบ แล้วรายงานชื่อ id ของ view นั้น
    int id;
    // bt_to_save is checked before rv_health_history, so when both are absent the message names
    // bt_to_save.
    missingId: {
      id = R.id.bt_to_save;
      Button btToSave = ViewBindings.findChildViewById(rootView, id);
      if (btToSave == null) {
        break missingId;
      }

      id = R.id.rv_health_history;
      RecyclerView rvHealthHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthHistory == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivityHealthHistroyBinding((LinearLayout) rootView, btToSave, rvHealthHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
