/*
 * Hosts one web page in a WebView built at runtime, showing the title and loading the url that the
 * ARouter injector copies from the intent extras "title" and "url". The companion helpers put
 * those extras on an intent, initData builds and configures the WebView, and initViews then calls
 * loadData. H5WebViewClient keeps http, https and file links inside the view and shows or hides
 * the progress bar, while the WebChromeClient feeds that bar the load percentage. Back presses
 * walk the WebView history first, and onDestroy wipes cookies and cache before detaching and
 * destroying the view.
 */
package com.norribex.core.ui.common.h5

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.core.R
import com.norribex.core.databinding.ActivityCommonWebBinding
import javax.inject.Inject
import com.norribex.cemhealth.repository.AppInfoRepository

/**
 * 展示公用H5页面
 */
@Route(path = "/core/common_web_activity")// 路由地址
class CommonWebActivity :
    Hilt_CommonWebActivity<CommonWebViewModel, ActivityCommonWebBinding>() {
    /**
     * Filled from the "title" extra; while it stays empty, loadData leaves the current title
     * untouched.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String = ""
    /**
     * Filled from the "url" extra; while it stays empty, loadData loads nothing and the WebView
     * stays blank.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String = ""

    @Inject
    lateinit var mUserInfoRepository: AppInfoRepository
    /**
     * Nullable so that calls made after onDestroy sets it to null become no-ops through the safe
     * calls.
     */
    private var webView: WebView? = null

    companion object {
        /**
         * A null context starts nothing; the extra keys must match the names read by the injector.
         */
        fun start(context: Context?, title: String?, url: String?,move:Int=0) {
            context?.let {
                val intent = Intent(it, CommonWebActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("url", url)
                intent.putExtra("move", move)
                it.startActivity(intent)
            }
        }
        /**
         * Passed to startActivityForResult, so the caller's onActivityResult can recognise this
         * screen's result by comparing against 70.
         */
        const val REQUEST_CODE = 70

        /**
         * The context must be an Activity, or the cast throws ClassCastException.
         */
        fun startForResult(context: Context?, title: String?, url: String?) {
            context?.let {
                val mActivity = context as Activity
                val intent = Intent(it, CommonWebActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("url", url)
                mActivity.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    override fun initViews() {
        loadData()
    }

    // BaseActivity runs initData before initViews, so the WebView is built here and loaded there.
    override fun initData(savedInstanceState: Bundle?) {

        // Created in code with the activity context and added to llContainer with MATCH_PARENT on
        // both axes, so it fills the container.
        webView = WebView(this)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        webView?.layoutParams = params
        viewBinding.llContainer.addView(webView)
        webView?.run {
            settings?.run {
                // JavaScript and DOM storage are enabled for pages that rely on scripts and
                // localStorage.
                javaScriptEnabled = true
                domStorageEnabled = true
                //提高渲染的级别
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                // With overview mode and a wide viewport, a page is laid out at the width its
                // viewport meta tag asks for and zoomed out to fit the screen.
                loadWithOverviewMode = true
                useWideViewPort = true
                //允许https页面中加载http资源
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            // The client gets the progress bar so it can show and hide it at page start and
            // finish, while the chrome client below sets its 0 to 100 value.
            webViewClient = H5WebViewClient(this@CommonWebActivity, viewBinding.mProgress)
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    //监听当前页面加载
                    viewBinding.mProgress.progress = newProgress
                }
            }
        }
    }

    /*
    监听返回键盘的返回键，返回到webview的上一个页面
     */
    override fun onBackPressed() {
        // canGoBack gives a nullable Boolean here; when webView is null it compares unequal to
        // true, so the press falls through to the default handling.
        val canBack = webView?.canGoBack()
        if (canBack==true){
            webView?.goBack() // goBack()表示返回WebView的上一页面
        }else{
            super.onBackPressed() // 调用原来的back方法
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // CookieManager is process-wide, so this clears every WebView cookie in the app, not only
        // those set by this page.
        CookieSyncManager.createInstance(applicationContext);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webView?.webChromeClient = null
        webView?.settings?.javaScriptEnabled = false
        webView?.clearCache(true);
        webView?.let {
            // The view is detached from its parent before destroy() so it is never destroyed while
            // still attached to the window.
            val parent = it.parent
            (parent as ViewGroup).removeView(it)
            it.removeAllViews()
            it.destroy()
            webView = null
        }
    }

    fun loadData(){
        if(!TextUtils.isEmpty(title)){
            setCenterTitle(title)
        }
        // Logs to standard output, which Android sends to logcat.
        println("loadData:url:${url}")
        if(!TextUtils.isEmpty(url)){
            webView?.loadUrl(url)
        }
    }

    /**
     * 点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
     */
    class H5WebViewClient (private val context: Context, private val mProgressBar: ProgressBar): WebViewClient() {
        /**
         * Returning false lets the WebView load the link itself; any other scheme returns true and
         * is dropped rather than opened elsewhere. The check is case-sensitive, so "tel:123" and
         * "HTTPS:..." both return true and load nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e("WebView should","url:${url}")
            if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file://")) {
                return false;
            }
            return true;
        }

        /*
         SSL证书校验失败时，交由系统默认处理（取消加载）
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * Runs for each page start, redirects included, so the bar reappears on every navigation.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            mProgressBar.visibility = View.VISIBLE
            Log.e("WebView","url:${url}")
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // INVISIBLE hides the bar but keeps its space in the layout, so the page does not
            // shift when loading ends.
            mProgressBar.visibility = View.INVISIBLE
            super.onPageFinished(view, url)

        }

        /*
        弹框让用户选择继续加载还是取消
         */
        fun showSslErrorDialog(handler: SslErrorHandler) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.notification_error_ssl_cert_invalid)
            builder.setPositiveButton(R.string.continueText) { _, _ -> handler.proceed() }
            builder.setNegativeButton(R.string.cancel) { _, _ -> handler.cancel() }
            val dialog = builder.create()
            dialog.show()
        }
    }

}
