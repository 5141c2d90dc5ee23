/*
 * Binds the views of the fragment_care_family layout, whose root is a FrameLayout, into typed
 * final fields. Both inflate overloads inflate the layout without attaching, optionally add it to
 * the parent, and hand the root to bind. bind checks nine required ids in a fixed order and wraps
 * the family_no_data_container include in LayoutFamilyNoDataBinding. On the first missing id it
 * throws a NullPointerException naming that id, so a returned instance never has a null field.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.SmartHeader;
import com.norribex.core.view.OutlineConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCareFamilyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding rather than a raw view. bind builds it from the included view with
     * LayoutFamilyNoDataBinding.bind, so that include's children are reached through this field.
     */
    @NonNull
    public final LayoutFamilyNoDataBinding familyNoDataContainer;

    @NonNull
    public final SmartHeader headView;

    @NonNull
    public final ImageView ivNextDate;

    @NonNull
    public final ImageView ivPrevDate;

    @NonNull
    public final OutlineConstraintLayout llDateSelector;

    @NonNull
    public final LinearLayout llFamilyContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMessageList;

    @NonNull
    public final TextView tvCurrentDate;

    /**
     * Called only from bind, once every lookup has succeeded, so no argument is null. It stores
     * the references as given.
     */
    private FragmentCareFamilyBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutFamilyNoDataBinding familyNoDataContainer,
            @NonNull SmartHeader headView, @NonNull ImageView ivNextDate,
            @NonNull ImageView ivPrevDate, @NonNull OutlineConstraintLayout llDateSelector,
            @NonNull LinearLayout llFamilyContainer, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvMessageList, @NonNull TextView tvCurrentDate) {
        this.rootView = rootView;
        this.familyNoDataContainer = familyNoDataContainer;
        this.headView = headView;
        this.ivNextDate = ivNextDate;
        this.ivPrevDate = ivPrevDate;
        this.llDateSelector = llDateSelector;
        this.llFamilyContainer = llFamilyContainer;
        this.refreshLayout = refreshLayout;
        this.rvMessageList = rvMessageList;
        this.tvCurrentDate = tvCurrentDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCareFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params, and the caller must
        // attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCareFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than the
        // parent, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_care_family, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCareFamilyBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id, which is reported below.
        int id;
        // Every failed lookup breaks out of this block to the shared error path below. A complete
        // pass returns from inside the block instead.
        missingId: {
            // id is reassigned before each lookup, so at a break it names the view that failed.
            // Example: with both iv_prev_date and tv_current_date absent, only iv_prev_date is
            // reported, because its lookup comes first.
            id = R.id.family_no_data_container;
            View familyNoDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (familyNoDataContainer == null) {
                break missingId;
            }
            // The nested bind checks the include's own required views and may throw before
            // headView is even looked up.
            LayoutFamilyNoDataBinding binding_familyNoDataContainer = LayoutFamilyNoDataBinding.bind(familyNoDataContainer);

            id = R.id.headView;
            SmartHeader headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.iv_next_date;
            ImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
            if (ivNextDate == null) {
                break missingId;
            }

            id = R.id.iv_prev_date;
            ImageView ivPrevDate = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevDate == null) {
                break missingId;
            }

            id = R.id.ll_date_selector;
            OutlineConstraintLayout llDateSelector = ViewBindings.findChildViewById(rootView, id);
            if (llDateSelector == null) {
                break missingId;
            }

            id = R.id.ll_family_container;
            LinearLayout llFamilyContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFamilyContainer == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_message_list;
            RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

            id = R.id.tv_current_date;
            TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDate == null) {
                break missingId;
            }

            // The cast requires the layout's top-level element to be a FrameLayout, otherwise a
            // ClassCastException is thrown here.
            return new FragmentCareFamilyBinding((FrameLayout) rootView, binding_familyNoDataContainer,
                    headView, ivNextDate, ivPrevDate, llDateSelector, llFamilyContainer,
                    refreshLayout, rvMessageList, tvCurrentDate);
        }
        // Turns the numeric id left by the break into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
