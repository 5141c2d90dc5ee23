package router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter under the name its callers use; call [RouterHolder.init] first.
 */
object Router {
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}
