/*
 * Binds the activity_second layout, a LinearLayout holding a bottom navigation bar and a
 * ViewPager2, into two typed fields plus its root. inflate builds the tree and passes the root to
 * bind, which checks bottom_navigation and then vp_main, throwing with the name of the first id it
 * cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norribex.cemhealth.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivitySecondBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ViewPager2 vpMain;

    private ActivitySecondBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager2 vpMain) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the root's layout params; attaching is done below and then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecondBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out to the throw, with id still naming the view that was not
        // found.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.vp_main;
            ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            // The root must be a LinearLayout; this cast throws ClassCastException only after both
            // lookups have passed.
            return new ActivitySecondBinding((LinearLayout) rootView, bottomNavigation, vpMain);
        }
        // getResourceName expands the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
