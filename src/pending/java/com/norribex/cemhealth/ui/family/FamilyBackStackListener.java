/*
 * Forwards each back stack change of a FragmentManager to FamilyActivity.handleBackStackChanged,
 * passing the activity given to the constructor.
 */
package com.norribex.cemhealth.ui.family;

import androidx.fragment.app.FragmentManager;

public final class FamilyBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FamilyActivity activity;

    @Override
    public final void onBackStackChanged() {
        FamilyActivity.handleBackStackChanged(this.activity);
    }

    public FamilyBackStackListener(FamilyActivity familyActivity) {
        this.activity = familyActivity;
    }
}
