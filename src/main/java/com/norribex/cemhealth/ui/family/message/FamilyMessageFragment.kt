/*
 * Shows a pull-to-refresh list of family messages and lets the user accept or decline each one.
 * Setup lays out the list, makes the fragment the adapter's action listener, starts two flow
 * collectors and then begins a refresh. A refresh asks the view model for the message list. Each
 * emitted list ends the refresh and fills the adapter, and each request result reloads the list.
 */
package com.norribex.cemhealth.ui.family.message

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norribex.core.ext.DisplayUtils
import com.norribex.cemhealth.bean.FamilyMessageBean
import com.norribex.cemhealth.databinding.FragmentFamilyMessageListBinding
import com.norribex.cemhealth.ui.family.FamilyViewModel
import kotlinx.coroutines.launch

/**
 * 家庭消息页面
 */
class FamilyMessageFragment : Hilt_FamilyMessageFragment<FamilyViewModel, FragmentFamilyMessageListBinding>(),
    FamilyMessageAdapter.FollowerActionListener {
    companion object {
        /**
         * The arguments bundle is empty, so the fragment needs no input.
         */
        fun newInstance(): FamilyMessageFragment {
            val args = Bundle()
            val fragment = FamilyMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter: FamilyMessageAdapter by lazy {
        FamilyMessageAdapter()
    }

    override fun isActivityScoped(): Boolean {
        return true
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        val spacing = DisplayUtils.dpToPx(10)
        binding.rvMessageList.setLayoutManager(LinearLayoutManager(requireContext()))
        // Every item, including the first, gets a 10 dp gap above it and no side or bottom offset.
        binding.rvMessageList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                outRect.set(0, spacing, 0, 0)
            }
        })
        adapter.listener = this
        // The listener and collectors are set before autoRefresh, so the first load has a handler
        // and its result is not missed.
        binding.refreshLayoutHistory.setOnRefreshListener {
            loadMessages()
        }
        initObserver()
        binding.refreshLayoutHistory.autoRefresh()
    }

    /**
     * A null bean is ignored; follow true sends code 1 and false sends code 2 for that bean's
     * userId.
     */
    override fun onFollowerAction(bean: FamilyMessageBean?, follow: Boolean) {
        bean?.let {
            viewModel.handleFamilyRequest(it.userId, if (follow) 1 else 2)
        }
    }

    private fun loadMessages() {
        viewModel.getFamilyMessageList()
    }

    private fun initObserver() {
       viewLifecycleOwner.lifecycleScope.launch {
           // Collection pauses only when the view is destroyed and restarts with a new view.
           viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                viewModel.familyMessageFlow.collect(){
                    binding.refreshLayoutHistory.finishRefresh()
                    // The adapter is attached only once data arrives, so the list stays empty
                    // until the first load.
                    binding.rvMessageList.setAdapter(adapter)
                    adapter.messages = it
                }
           }
       }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                // Any request result triggers a full reload, so the list shows the outcome of the
                // last accept or decline.
                viewModel.handleRequestResultFlow.collect(){
                   loadMessages()
                }
            }
        }
    }

}
