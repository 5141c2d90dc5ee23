/*
 * Binds a linear layout whose only required child is an included home layout, exposed as a nested
 * FragmentHomeBinding rather than a plain view. bind finds that child by id, binds it through
 * FragmentHomeBinding.bind and wraps both. If the child is absent, it throws a
 * NullPointerException naming fragment_home.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/** Bindingimplementierung für das Layout `activity_test.xml`. */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the fragment_home child; its inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final FragmentHomeBinding fragmentHome;

  private ActivityTestBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentHomeBinding fragmentHome) {
    this.rootView = rootView;
    this.fragmentHome = fragmentHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_home;
      // Looked up as a plain View because the nested binding, not this class, handles its inner
      // structure.
      View fragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHome == null) {
        break missingId;
      }
      // Any exception the nested bind throws is not caught here and propagates to the caller.
      FragmentHomeBinding binding_fragmentHome = FragmentHomeBinding.bind(fragmentHome);

      return new ActivityTestBinding((LinearLayout) rootView, binding_fragmentHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
