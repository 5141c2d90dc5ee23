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
        // Hands back the stored instance the first time and a new one of its class after that, as
        // a page created again must not reuse a fragment that was added before.
        return fragmentList[position].also { fragmentList[position] = it.javaClass.getDeclaredConstructor().newInstance() }
    }
}
