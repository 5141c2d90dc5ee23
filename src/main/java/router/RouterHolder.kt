package router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts

/**
 * Starts ARouter and hands it out under the names its callers use.
 */
object RouterHolder {
    /** The route tables of the app module and of arouter-api itself. */
    private val ROUTE_TABLES = listOf(
        "ARouter\$\$Root\$\$app", "ARouter\$\$Providers\$\$app", "ARouter\$\$Interceptors\$\$app",
        "ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi"
    ).map { Consts.ROUTE_ROOT_PAKCAGE + "." + it }

    val router: ARouter
        @JvmName("routerValue") get() = ARouter.getInstance()

    fun router(): ARouter = ARouter.getInstance()

    fun getRouter(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun getARouter(): ARouter = ARouter.getInstance()

    fun injector(): ARouter = ARouter.getInstance()

    /**
     * ARouter finds its route tables by scanning the dex files unless the version it last saw is
     * the current one; there is no dex to scan here, so the table list is saved for the current
     * version before init. Tables whose class isn't built are left out.
     */
    fun init(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        val tables = ROUTE_TABLES.filter { runCatching { Class.forName(it) }.isSuccess }.toSet()
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
            .commit()
        ARouter.init(app)
    }
}
