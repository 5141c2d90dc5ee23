package com.norribex.cemhealth.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norribex.core.base.view.BaseFragment

class MainPageAdapter(
    fragmentActivity: FragmentActivity,
    fragments: List<BaseFragment<*, *>>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Private copy, so changing the caller's list later doesn't change the page count.
     */
    private val fragmentList = mutableListOf<BaseFragment<*, *>>()

    init {
        fragmentList.clear()
        fragmentList.addAll(fragments)
    }

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        // Hands back the same stored instance for a position each time.
        return fragmentList[position]
    }
}
