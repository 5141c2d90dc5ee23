package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * {@link ViewBinding} class corresponding to file <code>list_pop_layout.xml</code>.
 * There are three ways to get an instance of this class:
 * <ul>
 * <li>
 * By calling the static method {@link #inflate(LayoutInflater)}.
 * <br/>The layout file will be inflated into a new view. You can get the view from the root
 * property of the instance, for example <code>ListPopLayoutBinding.inflate(layoutInflater).getRoot()</code>
 * </li>
 * <li>
 * By calling the static method {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 * <br/>It behaves like {@link #inflate(LayoutInflater)}, except you can specify the parent of the
 * layout and whether it should be attached to that parent (the third parameter).
 * </li>
 * <li>
 * By calling the static method {@link #bind(View)}.
 * <br/>It assumes the provided {@link View} has already been inflated with <code>list_pop_layout.xml</code>,
 * and attempts to bind the instance to views from the {@link View}.
 * </li>
 * </ul>
 */
public final class ListPopLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind() also exposes this same object as container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomGroup;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout topGroup;

  private ListPopLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bottomGroup,
      @NonNull FrameLayout container, @NonNull ConstraintLayout contentView,
      @NonNull RecyclerView recycler, @NonNull FrameLayout topGroup) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.container = container;
    this.contentView = contentView;
    this.recycler = recycler;
    this.topGroup = topGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind() gets the layout's own root rather than the parent.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.list_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomGroup;
      FrameLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup. A root that is not a FrameLayout throws
      // ClassCastException here, before the later views are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topGroup;
      FrameLayout topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      // This cast cannot fail, because the container cast above already checked the type.
      return new ListPopLayoutBinding((FrameLayout) rootView, bottomGroup, container, contentView,
          recycler, topGroup);
    }
    // Reached only through break. getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
