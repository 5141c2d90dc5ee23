package com.norribex.cemhealth.ui.family.list

import com.norribex.core.base.view.BaseFragment
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.databinding.FragmentFamilyListBinding
import com.norribex.cemhealth.ui.family.FamilyViewModel
import com.norribex.cemhealth.ui.family.detail.FamilyDetailFragment
import com.norribex.core.ext.DisplayUtils
import com.google.android.material.transition.platform.MaterialSharedAxis
import app.util.FragmentHelper
import kotlinx.coroutines.launch

/**
 * Hosts the family list with pull-to-refresh and opens a member's detail screen on tap.
 * onBindingReady sets up the RecyclerView and refresh listener, starts collecting
 * viewModel.familyListFlow, then triggers a refresh that calls getFamilyList. Each emitted list
 * ends the refresh animation and replaces the adapter's items. A tap stores the chosen bean in
 * viewModel.currentFamilyState, then swaps fl_container for a FamilyDetailFragment using
 * horizontal shared-axis transitions.
 */
class FamilyListFragment : Hilt_FamilyListFragment<FamilyViewModel, FragmentFamilyListBinding>(), FamilyListAdapter.OnItemClickListener {

    /**
     * The adapter is created once per fragment instance and reused across view recreation.
     */
    val adapter by lazy { FamilyListAdapter() }

    override fun isActivityScoped(): Boolean = true

    override fun onItemClick(bean: FamilyBean?) {
        // A null bean is ignored, so no navigation happens.
        bean?.let {
            val fragmentManager = requireActivity().supportFragmentManager
            // The forward (true) axis animates entering the detail screen and the backward (false)
            // axis animates returning. Both transitions target the list and the detail containers.
            val enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
            val returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
            enterTransition!!.addTarget(com.norribex.cemhealth.R.id.ll_family_list_container)
            enterTransition!!.addTarget(com.norribex.cemhealth.R.id.cl_family_detail_container)
            returnTransition!!.addTarget(com.norribex.cemhealth.R.id.cl_family_detail_container)
            returnTransition!!.addTarget(com.norribex.cemhealth.R.id.ll_family_list_container)
            // The state is set before the replace call, so it already holds this bean when the
            // detail fragment is added.
            viewModel.currentFamilyState.value = it
            FragmentHelper.replaceFragmentWithTransitions(
                fragmentManager,
                com.norribex.cemhealth.R.id.fl_container,
                FamilyDetailFragment.newInstance(it),
                null,
                true,
                enterTransition,
                returnTransition
            )
        }
    }

    override fun onBindingReady(data: Bundle?) {
        super.onBindingReady(data)
        val itemOffset = DisplayUtils.dpToPx(10)
        with(binding.rvMessageList) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds a 10 dp gap above every row, including the first one.
                    outRect.set(0, itemOffset, 0, 0)
                }
            })
        }
        // The listener is set before any items arrive, so every bound row can report clicks.
        adapter.itemClickListener = this
        binding.refreshLayoutHistory.setOnRefreshListener {
            refreshList()
        }
        initObserver()
        // Called after the refresh listener and the collector are in place, so the first load goes
        // through refreshList and its result is received.
        binding.refreshLayoutHistory.autoRefresh()
    }

    fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.familyListFlow.collect {
                    binding.refreshLayoutHistory.finishRefresh()
                    // The adapter is attached only on the first emission, so the placeholder row
                    // appears only after a list, possibly empty, has been received.
                    binding.rvMessageList.adapter = adapter
                    adapter.items = it
                }
            }
        }
    }

    fun refreshList() {
        viewModel.getFamilyList()
    }

    companion object {

        fun newInstance(): FamilyListFragment {
            // No arguments are stored, so the bundle is empty.
            val bundle = Bundle()
            val fragment = FamilyListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
