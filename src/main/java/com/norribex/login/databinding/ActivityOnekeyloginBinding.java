/*
 * Binds the activity_onekeylogin layout to typed fields: the btn_back image view, the topView
 * RelativeLayout, the tv_switch text view and the otherLoginView subtree, which is wrapped in its
 * own OtherLoginLayoutBinding. Both inflate variants pass the inflated root to bind. bind looks
 * the children up by id in a fixed order and throws a NullPointerException naming the first
 * missing id.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;

public final class ActivityOnekeyloginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that type; exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Nested holder; views inside otherLoginView are reached through it rather than through the
   * root.
   */
  @NonNull
  public final OtherLoginLayoutBinding otherLoginView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvSwitch;

  private ActivityOnekeyloginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull OtherLoginLayoutBinding otherLoginView, @NonNull RelativeLayout topView,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.otherLoginView = otherLoginView;
    this.topView = topView;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnekeyloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityOnekeyloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which is then added by hand when
    // requested.
    View root = inflater.inflate(R.layout.activity_onekeylogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnekeyloginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can report the view whose absence broke out
    // of the block.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.otherLoginView;
      View otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }
      OtherLoginLayoutBinding binding_otherLoginView = OtherLoginLayoutBinding.bind(otherLoginView);

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      return new ActivityOnekeyloginBinding((RelativeLayout) rootView, btnBack,
          binding_otherLoginView, topView, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
