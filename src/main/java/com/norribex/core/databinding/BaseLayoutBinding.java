/*
 * Binds base_layout, whose root LinearLayout doubles as the content area and which contains an
 * included title bar. bind casts the root, finds the title child by id, and hands that child to
 * CommonTitleLayoutBinding.bind, so building this binding also builds and checks the nested title
 * binding.
 */
package com.norribex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.R;

public final class BaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseContentView;

  /**
   * A nested binding rather than a view; its own fields reach the title bar's icons and texts.
   */
  @NonNull
  public final CommonTitleLayoutBinding title;

  private BaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseContentView,
      @NonNull CommonTitleLayoutBinding title) {
    this.rootView = rootView;
    this.baseContentView = baseContentView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The content view is the root itself, so baseContentView and getRoot return the same
      // LinearLayout.
      LinearLayout baseContentView = (LinearLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind applies its own required-id checks and can throw for a child missing
      // inside the title layout, even though the title view itself was found.
      CommonTitleLayoutBinding binding_title = CommonTitleLayoutBinding.bind(title);

      return new BaseLayoutBinding((LinearLayout) rootView, baseContentView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
