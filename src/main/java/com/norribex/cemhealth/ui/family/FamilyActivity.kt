/*
 * Hosts the family screens in one container, choosing the first page from an intent extra and
 * placing the matching fragment in R.id.fl_container. Whenever a fragment attaches or the back
 * stack changes, the toolbar title and right icon are set from that fragment's class. Only the
 * detail page gets a "more" icon, which opens a popup menu. Its choices open a note-edit or delete
 * dialog acting on the view model's current family, and collectors on the view model's result
 * flows react to the outcomes.
 */
package com.norribex.cemhealth.ui.family

import com.norribex.core.base.view.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.bean.MenuObj
import com.norribex.cemhealth.databinding.ActivityLayoutFamilyBinding
import com.norribex.cemhealth.ui.family.add.FamilyAddFragment
import com.norribex.cemhealth.ui.family.detail.FamilyDetailFragment
import com.norribex.cemhealth.ui.family.list.FamilyListFragment
import com.norribex.cemhealth.ui.family.message.FamilyMessageFragment
import com.norribex.cemhealth.view.HealthPopupMenu
import com.norribex.core.ext.intentExtraWithDefault
import com.norribex.core.ext.showToast
import app.logging.Logger as AppLogger
import app.ui.InputDialog
import app.ui.TipsDialog
import app.util.FragmentHelper
import kotlinx.coroutines.launch

class FamilyActivity :
    Hilt_FamilyActivity<FamilyViewModel, ActivityLayoutFamilyBinding>(),
    HealthPopupMenu.OnMenuItemClickListener {

    /**
     * Page codes carried in the "pageType" extra; start() writes one and showPage maps it to a
     * fragment.
     */
    companion object {
        const val PAGE_MESSAGE = 1
        const val PAGE_LIST = 2
        const val PAGE_DETAIL = 3
        const val PAGE_ADD = 4

        /**
         * Puts the page code under the same "pageType" key that the pageType property reads back.
         */
        @JvmStatic
        fun start(context: Context, pageType: Int) {
            val starter = Intent(context, FamilyActivity::class.java)
            context.startActivity(starter.putExtra("pageType", pageType))
        }
    }

    /**
     * Each of these is created on first use and reused afterwards, so later calls only refresh its
     * content and listener.
     */
    private var popupMenu: HealthPopupMenu? = null
    private var inputDialog: InputDialog? = null
    private var tipsDialog: TipsDialog? = null
    
    /**
     * Page code from the launching intent, with PAGE_MESSAGE passed as the default. For example,
     * start(ctx, PAGE_LIST) gives 2.
     */
    private val pageType: Int by intentExtraWithDefault("pageType", PAGE_MESSAGE)

    override fun initViews() {
        // no-op
    }

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
        val fm = supportFragmentManager
        // Registered before showPage runs, so the attach of the very first fragment already sets
        // the toolbar.
        fm.addFragmentOnAttachListener { _, fragment ->
            updateToolbar(fragment)
        }
        // Covers pushes and pops, where the visible page can change without a new attach.
        fm.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener{
            override fun onBackStackChanged() {
                AppLogger.log("BackStackEntryCount:" + supportFragmentManager.backStackEntryCount)
                val fm = supportFragmentManager
                val backStackEntryCount = fm.backStackEntryCount
                val fragments = fm.fragments
                // The last entry in the manager's fragment list is taken as the page now on top.
                val fragment = fragments[fragments.size - 1]
                if (fragment != null){
                    AppLogger.log("onBackStackChanged"+fragment.javaClass)
                    updateToolbar(fragment)
                }

            }

        })


        // currentPageType only returns pageType. A code matching no branch in showPage adds no
        // fragment.
        showPage(currentPageType())

    }

    /**
     * Items are told apart by the string resource id stored as each MenuObj's id in showMoreMenu,
     * not by position.
     */
    override fun onItemClick(position: Int, itemId: Int) {
        when (itemId) {
            R.string.modify_notes -> {
                showModifyNoteDialog()
            }
            R.string.delete -> {
                showDeleteDialog()
            }
        }
    }

    private fun showModifyNoteDialog() {
        if (null == inputDialog) {
            inputDialog = InputDialog(this)
        }
        // The view model's current family state must hold a FamilyBean here. A blank userId ends
        // the method before the dialog is shown.
        val family = viewModel.currentFamilyState.value as FamilyBean
        if (TextUtils.isEmpty(family.userId)) {
            return
        }

        // The current nickname is prefilled, and the callback below is set again on every call so
        // it captures this call's family.
        inputDialog?.setupDialog(
            getString(R.string.modify_notes),
            "", family.nickname, getString(R.string.cancel), getString(R.string.ok),
            10
        )

        inputDialog?.setCallback(object: InputDialog.InputCallback{
            override fun onCancel() {

            }

            // An empty or null note gets a toast and never reaches changeFamilyRemark. The null
            // fallback only satisfies the non-null parameter.
            override fun onConfirm(mark: String?) {
                if (!TextUtils.isEmpty(mark)){
                    viewModel.changeFamilyRemark(family.userId, mark ?: "")
                } else {
                    val context: Context = this@FamilyActivity
                    context.showToast(context.getString(R.string.note_not_empty))
                }
            }
        })
    }

    /**
     * Follows the same reuse and userId check as the note dialog. Confirming hands the delete to
     * the view model, and deleteFamilyResultFlow drives the follow-up.
     */
    private fun showDeleteDialog() {
        if (null == tipsDialog) {
            tipsDialog = TipsDialog(this)
        }

        val family = viewModel.currentFamilyState.value as FamilyBean
        if (TextUtils.isEmpty(family.userId)) {
            return
        }

        tipsDialog?.showTips(
            getString(R.string.delete_family),
            getString(R.string.please_confirm_delete_this_family),
            getString(R.string.cancel), getString(R.string.ok)
        )

        tipsDialog?.setListener(object: TipsDialog.TipsClickListener{
            override fun onCancel() {

            }

            override fun onConfirm() {
                viewModel.deleteFamily(family.userId)
            }
        })
    }

    private fun currentPageType(): Int = pageType

    /**
     * Both collectors run while the activity is at least CREATED and restart if it falls below
     * that state and returns.
     */
    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.changeRemarkResultFlow.collect {
                    if (it) {
                        val family = viewModel.currentFamilyState.value as FamilyBean
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // On a successful delete, the family list is requested again and the activity
                // navigates back.
                viewModel.deleteFamilyResultFlow.collect {
                    if (it) {
                        viewModel.getFamilyList()
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Matches on simple class name. Any other fragment leaves the toolbar unchanged. Pages without
     * an action pass 0 and an empty click handler.
     */
    private fun updateToolbar(fragment: Fragment){
        if (fragment.javaClass.simpleName == FamilyListFragment::class.java.simpleName) {
            setLeftTitle(getString(R.string.title_my_family))
            setRightIcon(0) { }
        } else if (fragment.javaClass.simpleName == FamilyAddFragment::class.java.simpleName) {
            setLeftTitle(getString(R.string.title_add_family))
            setRightIcon(0) { }
        } else if (fragment.javaClass.simpleName == FamilyMessageFragment::class.java.simpleName) {
            setLeftTitle(getString(R.string.family_message))
            setRightIcon(0) { }
        } else if (fragment.javaClass.simpleName == FamilyDetailFragment::class.java.simpleName) {
            setLeftTitle(getString(R.string.family_detail))
            setRightIcon(R.mipmap.ic_black_more){ v-> showMoreMenu(v)}
        }
    }

    /**
     * The menu is built once, anchored to the first view passed in. Later calls keep that anchor
     * and only reset the badge before showing.
     */
    fun showMoreMenu(view : View){
        if (popupMenu == null) {
            popupMenu =
                HealthPopupMenu(this, view).apply { setOnItemClickListener(this@FamilyActivity) }

            val list: MutableList<MenuObj> = ArrayList()
            list.add(MenuObj(getString(R.string.modify_notes), R.string.modify_notes))
            list.add(MenuObj(getString(R.string.delete), R.string.delete))
            popupMenu?.setMenuObjs(list)
        }
        popupMenu?.updateBadge(0, false, "")
        popupMenu?.show()
    }

    /**
     * Replaces the container with a new message fragment through FragmentHelper, passing no tag or
     * transition arguments.
     */
    private fun showMessagePage() {
        FragmentHelper.replaceFragmentWithTransitions(
            supportFragmentManager,
            R.id.fl_container,
            FamilyMessageFragment.newInstance(),
            null,
            false,
            null,
            null
        )
    }

    /**
     * Maps a page code to the method that installs its fragment.
     */
    private fun showPage(type: Int) {
        when (type) {
            PAGE_MESSAGE -> {
                showMessagePage()
            }

            PAGE_LIST -> {
                showListPage()
            }

            PAGE_ADD -> {
                showAddPage()
            }

            PAGE_DETAIL -> {

            }
        }
    }

    /**
     * Same replacement as the message page, but installs a new add-family fragment.
     */
    private fun showAddPage() {
        FragmentHelper.replaceFragmentWithTransitions(
            supportFragmentManager,
            R.id.fl_container,
            FamilyAddFragment.newInstance(),
            null,
            false,
            null,
            null
        )
    }

    /**
     * Same replacement pattern, installing a new family-list fragment.
     */
    private fun showListPage() {
        FragmentHelper.replaceFragmentWithTransitions(
            supportFragmentManager,
            R.id.fl_container,
            FamilyListFragment.newInstance(),
            null,
            false,
            null,
            null
        )
    }
}
