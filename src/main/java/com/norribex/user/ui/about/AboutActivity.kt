/*
 * About screen that shows the app version and wires three text views to open pages in the common
 * web activity through ARouter. It also has helpers that copy the local "health_database" file
 * into the public Downloads folder. initViews fills the version label, and initData sets the title
 * and the click listeners. For a backup, backupDatabaseToDownloads removes any old copy and hands
 * over to backupDatabase, which copies the file through file channels and reports the outcome as a
 * Boolean.
 */
package com.norribex.user.ui.about

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.core.base.view.BaseActivity
import com.norribex.core.tools.AppUtils
import com.norribex.user.R
import com.norribex.user.databinding.ActivityAboutBinding
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

@Route(path = "/user/about_activity")
class AboutActivity : Hilt_AboutActivity<AboutViewModel, ActivityAboutBinding>() {

    val stateFlow = MutableStateFlow("")

    //备案
    private fun openIcpRecord(view: View) {
        // Each open method builds this same route with title and url extras, and only the strings
        // differ.
        ARouter.getInstance().build("/core/common_web_activity")
            .withString("title", "备案查询")
            .withString("url", "https://beian.miit.gov.cn")
            .navigation()
    }
    //隐私政策
    private fun openPrivacyOneLink(view: View) {
        ARouter.getInstance().build("/core/common_web_activity")
            .withString("title", getString(R.string.pageDetail))
            .withString("url", getString(R.string.appPrivacyOneLink))
            .navigation()
    }
    //隐私政策
    private fun openPrivacyTwoLink(view: View) {
        ARouter.getInstance().build("/core/common_web_activity")
            .withString("title", getString(R.string.pageDetail))
            .withString("url", getString(R.string.appPrivacyTwoLink))
            .navigation()
    }
    override fun initViews() {
        // The label reads "V " followed by the version name that AppUtils reports.
        viewBinding.tvVersion.text = "V " + AppUtils.getVersionName(applicationContext)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(R.string.user_about)

        viewBinding.tvIcpNumber.setOnClickListener { openIcpRecord(it) }
        viewBinding.tvAgreement2.setOnClickListener { openPrivacyOneLink(it) }
        viewBinding.tvAgreement3.setOnClickListener { openPrivacyTwoLink(it) }
    }

    /**
     * Copies the named app database into backupDbPath under the same file name. Returns true only
     * when the source database exists and the channel copy finishes without throwing.
     */
    fun backupDatabase(context: Context, localDbName: String, backupDbPath: String): Boolean {
        try {
            val localDbFile = context.getDatabasePath(localDbName)
            val backupDbFile = File(backupDbPath, localDbName)
            // The target is created first, so it exists even when no source database is found.
            if (!backupDbFile.exists()) {
                backupDbFile.createNewFile()
            }
            if (localDbFile.exists()) {
                // transferFrom writes from position 0 for the source's full size, and use closes
                // both channels, the inner one first.
                FileInputStream(localDbFile).channel.use { localFileChannel ->
                    FileOutputStream(backupDbFile).channel.use { backupFileChannel ->
                        backupFileChannel.transferFrom(localFileChannel, 0, localFileChannel.size())
                    }
                }
                return true
            }
        } catch (e: Exception) {
            //ignore
        }
        // Any exception, such as a failed createNewFile, is swallowed and reported as false.
        return false
    }

    /**
     * Targets the shared Downloads directory rather than app-private storage.
     */
    fun backupDatabaseToDownloads(): Boolean {
        val basePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .absolutePath
        val backupDbFile = File(basePath, "health_database")
        // Removes a previous backup so that the copy lands in a newly created file.
        if (backupDbFile.exists()) {
            backupDbFile.delete()
        }
        // The same name is used both for the source in the app's database directory and for the
        // target in Downloads.
        return backupDatabase(applicationContext, "health_database", basePath)
    }
}
