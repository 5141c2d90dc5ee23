/*
 * Lets the user add a family member by phone number. The throttled search button passes the
 * trimmed phone field to the shared FamilyViewModel, unless the field is empty. The outcome
 * arrives later on addFamilyResultFlow. A true value shows a success toast and leaves the screen.
 */
package com.norribex.cemhealth.ui.family.add

import com.norribex.core.base.view.BaseFragment
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.FragmentAddFamilyPhoneBinding
import com.norribex.cemhealth.ui.family.FamilyViewModel
import com.norribex.core.ext.trimmedText
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.core.ext.showFragmentToastRes
import kotlinx.coroutines.launch

class FamilyAddPhoneFragment :
    Hilt_FamilyAddPhoneFragment<FamilyViewModel, FragmentAddFamilyPhoneBinding>() {


    companion object {
        /**
         * Arguments are an empty Bundle, so the fragment needs no inputs.
         */
        fun newInstance(): FamilyAddPhoneFragment {
            val args = Bundle()

            val fragment = FamilyAddPhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        super.onBindingReady(savedInstanceState)
        binding.btSearch.setThrottledClickListener {
            searchPhone()
        }
        initObserver()
    }

    fun initObserver() {

        lifecycleScope.launch {

            // With CREATED, collection stays active while the fragment is stopped and ends only on
            // destroy. A false value triggers nothing here.
            repeatOnLifecycle(Lifecycle.State.CREATED) {

                viewModel.addFamilyResultFlow.collect {
                    if (it) {
                        showFragmentToastRes(R.string.sendFocusSuccess)
                        requireActivity().onBackPressed()
                    }
                }
            }
        }

    }

    private fun searchPhone() {
        val phoneStr = binding.editPhone.trimmedText
        // Input made only of spaces trims to empty, so it gets the phone error toast and no
        // request is sent.
        if (TextUtils.isEmpty(phoneStr)) {
            showFragmentToastRes(R.string.phone_err)
            return
        }
        viewModel.addFamilyByPhone(phoneStr)
    }
}
