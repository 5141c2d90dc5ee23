package com.norribex.cemhealth.tools

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

object PrintShareHelper {

    /**
     * 检测手机上是否有 PrinterShare 应用
     * @return 是否安装了PrinterShare
     */
    fun isPrinterShareInstalled(context: Context): Boolean {

        val packageManager = context.packageManager
        // Scans the names of all installed packages for the print app's package name.
        val pinfo = packageManager.getInstalledPackages(0)
        val pName = ArrayList<String>()
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            pName.add(pn)
        }
        return pName.contains("com.dynamixsoftware.printershare")
    }

    fun printFile(context: Context,filePath:String) {
        val printIntent = Intent()
        printIntent.setComponent(
            ComponentName(
                "com.dynamixsoftware.printershare",
                "com.dynamixsoftware.printershare.ActivityPrintDocuments"
            )
        )
        // NEW_TASK is required because the context passed in may not be an Activity.
        printIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        printIntent.setAction(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val file = File(filePath)
            // The authority must match a provider declared as packageName plus ".fileprovider";
            // otherwise getUriForFile throws.
            val uriForFile = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            printIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            printIntent.setDataAndType(uriForFile, "text/html")
            // startActivity throws if the target component is absent, so check
            // isPrinterShareInstalled first.
            context.startActivity(printIntent)
        } else {
            val file = File(filePath)
            file.isFile
            if (!file.exists()) {
                Toast.makeText(context, "文件不存在！", Toast.LENGTH_SHORT).show()
            } else {
                printIntent.setDataAndType(Uri.fromFile(file), "text/html")
                context.startActivity(printIntent)
            }
        }
    }
}
