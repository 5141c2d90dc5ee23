/*
 * Wraps the inflated activity_ai_chat_list layout so callers reach its views through fields
 * instead of lookups. Both inflate overloads inflate the layout and hand the root to bind, which
 * builds the instance, and getRoot returns that root.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norribex.cemhealth.R;

public final class ActivityAiChatListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityAiChatListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so parent only supplies layout parameters;
    // the view is added afterwards only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root FrameLayout is itself the container, so rootView and flContainer refer to the same
    // view.
    FrameLayout fl_container = (FrameLayout) rootView;

    return new ActivityAiChatListBinding((FrameLayout) rootView, fl_container);
  }
}
