/*
 * Tracks activity lifecycle once register() is called: created activities are pushed onto
 * ActivityStack and destroyed ones removed. A started-minus-stopped count lets resumed turn true
 * on any resume and false once every started activity has stopped. It also holds a status code
 * that starts at CODE_101.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

object AppStatusTracker : Application.ActivityLifecycleCallbacks {

    const val CODE_101 = 101
    const val CODE_102 = 102
    const val CODE_103 = 103

    private var resumed = false

    fun isResumed(): Boolean
    {
        return resumed
    }

    /**
     * Changed only through setStatusCode; no lifecycle callback touches it.
     */
    private var statusCode = CODE_101

    fun getStatusCode(): Int
    {

        return statusCode

    }

    fun setStatusCode(code: Int)
    {

        this.statusCode = code

    }

    // Number of started activities that have not been stopped yet
    private var activeActivityCount = 0

    fun register(application: Application) {

        application.registerActivityLifecycleCallbacks(this)

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        activeActivityCount++
    }

    override fun onActivityDestroyed(activity: Activity) {

        Log.w("AppStatusTracker" ,"onActivityDestroyed:" + activity.javaClass.simpleName)
        ActivityStack.remove(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        activeActivityCount--
        if (activeActivityCount == 0) {
            resumed = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        ActivityStack.push(activity)
        Log.w("AppStatusTracker" ,"onActivityCreated:" + activity.javaClass.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
