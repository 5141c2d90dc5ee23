package com.norribex.cemhealth.tools

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Sets up the main page's bottom navigation: all five tabs show their labels.
 */
object BottomNavigationHelper {
    fun init(view: BottomNavigationView) {
        view.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
    }
}
