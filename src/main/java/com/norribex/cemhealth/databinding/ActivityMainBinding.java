/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind, which looks up each required child by id in a fixed order, casts the
 * root, and only then calls the private constructor. If any lookup returns null, bind stops there
 * and throws with the resource name of that id, so an instance exists only when every field is
 * filled.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.SmartHeader;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Backing value for getRoot; it is the same object that bind also stores in mainDrawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ConstraintLayout clHistoryConversationBottom;

    @NonNull
    public final SmartHeader headView;

    @NonNull
    public final AppCompatImageView ivNoHistory;

    @NonNull
    public final LinearLayout llLeftMenu;

    @NonNull
    public final LinearLayout llMainContainer;

    /**
     * Not found by id: bind casts the root into this field, so it and getRoot always refer to one
     * DrawerLayout.
     */
    @NonNull
    public final DrawerLayout mainDrawerLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayoutHistory;

    @NonNull
    public final RecyclerView rvChatHistoryList;

    @NonNull
    public final TextView tvHistoryConversation;

    @NonNull
    public final TextView tvHistoryConversationDelete;

    @NonNull
    public final TextView tvHistoryConversationManger;

    @NonNull
    public final TextView tvHistoryConversationSelectAll;

    @NonNull
    public final ViewPager2 vpMain;

    /**
     * Private, so bind is the only way to get an instance; the null checks live in bind, and this
     * constructor only stores the references it is given.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull ConstraintLayout clHistoryConversationBottom,
            @NonNull SmartHeader headView, @NonNull AppCompatImageView ivNoHistory,
            @NonNull LinearLayout llLeftMenu, @NonNull LinearLayout llMainContainer,
            @NonNull DrawerLayout mainDrawerLayout,
            @NonNull SmartRefreshLayout refreshLayoutHistory,
            @NonNull RecyclerView rvChatHistoryList, @NonNull TextView tvHistoryConversation,
            @NonNull TextView tvHistoryConversationDelete,
            @NonNull TextView tvHistoryConversationManger,
            @NonNull TextView tvHistoryConversationSelectAll, @NonNull ViewPager2 vpMain) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.clHistoryConversationBottom = clHistoryConversationBottom;
        this.headView = headView;
        this.ivNoHistory = ivNoHistory;
        this.llLeftMenu = llLeftMenu;
        this.llMainContainer = llMainContainer;
        this.mainDrawerLayout = mainDrawerLayout;
        this.refreshLayoutHistory = refreshLayoutHistory;
        this.rvChatHistoryList = rvChatHistoryList;
        this.tvHistoryConversation = tvHistoryConversation;
        this.tvHistoryConversationDelete = tvHistoryConversationDelete;
        this.tvHistoryConversationManger = tvHistoryConversationManger;
        this.tvHistoryConversationSelectAll = tvHistoryConversationSelectAll;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent is passed only so the root's layout
        // params can be built for it, and any attaching is done on the next line.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, because
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Labeled block used as an early exit: a failed lookup breaks to the throw below and skips
        // the constructor. Lookups run in this order and stop at the first failure, so if both
        // iv_no_history and vp_main are absent, the message names only iv_no_history.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.cl_history_conversation_bottom;
            ConstraintLayout clHistoryConversationBottom = ViewBindings.findChildViewById(rootView, id);
            if (clHistoryConversationBottom == null) {
                break missingId;
            }

            id = R.id.headView;
            SmartHeader headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.iv_no_history;
            AppCompatImageView ivNoHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivNoHistory == null) {
                break missingId;
            }

            id = R.id.ll_left_menu;
            LinearLayout llLeftMenu = ViewBindings.findChildViewById(rootView, id);
            if (llLeftMenu == null) {
                break missingId;
            }

            id = R.id.ll_main_container;
            LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMainContainer == null) {
                break missingId;
            }

            // Precondition: the passed view must itself be a DrawerLayout; otherwise this cast
            // throws ClassCastException before the remaining lookups run.
            DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

            id = R.id.refresh_layout_history;
            SmartRefreshLayout refreshLayoutHistory = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutHistory == null) {
                break missingId;
            }

            id = R.id.rv_chat_history_list;
            RecyclerView rvChatHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (rvChatHistoryList == null) {
                break missingId;
            }

            id = R.id.tv_history_conversation;
            TextView tvHistoryConversation = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryConversation == null) {
                break missingId;
            }

            id = R.id.tv_history_conversation_delete;
            TextView tvHistoryConversationDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryConversationDelete == null) {
                break missingId;
            }

            id = R.id.tv_history_conversation_manger;
            TextView tvHistoryConversationManger = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryConversationManger == null) {
                break missingId;
            }

            id = R.id.tv_history_conversation_select_all;
            TextView tvHistoryConversationSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryConversationSelectAll == null) {
                break missingId;
            }

            id = R.id.vp_main;
            ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            // Each argument reaching here was checked non-null, which is what makes the @NonNull
            // fields hold; the root is cast again for the rootView parameter.
            return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation,
                    clHistoryConversationBottom, headView, ivNoHistory, llLeftMenu, llMainContainer,
                    mainDrawerLayout, refreshLayoutHistory, rvChatHistoryList, tvHistoryConversation,
                    tvHistoryConversationDelete, tvHistoryConversationManger,
                    tvHistoryConversationSelectAll, vpMain);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, matching the @NonNull return; binding a view tree that
        // lacks any required id fails here at once.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
