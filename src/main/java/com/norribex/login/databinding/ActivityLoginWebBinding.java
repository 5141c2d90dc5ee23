/*
 * Binds the activity_login_web layout, whose FrameLayout root holds a WebView and a netErrorView
 * subtree. The inflate variants hand the inflated root to bind. bind finds netErrorView first and
 * wraps it in a NetErrorLayoutBinding, then finds webView. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.norribex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.login.R;

public final class ActivityLoginWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested holder for the netErrorView subtree; its child views are reached through this object.
   */
  @NonNull
  public final NetErrorLayoutBinding netErrorView;

  @NonNull
  public final WebView webView;

  private ActivityLoginWebBinding(@NonNull FrameLayout rootView,
      @NonNull NetErrorLayoutBinding netErrorView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.netErrorView = netErrorView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView fails.
   */
  @NonNull
  public static ActivityLoginWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.netErrorView;
      // Looked up as a plain View because only the wrapping binding is stored.
      View netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }
      NetErrorLayoutBinding binding_netErrorView = NetErrorLayoutBinding.bind(netErrorView);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new ActivityLoginWebBinding((FrameLayout) rootView, binding_netErrorView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
