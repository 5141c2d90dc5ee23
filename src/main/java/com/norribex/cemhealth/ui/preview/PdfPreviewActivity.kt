/*
 * Shows a PDF on screen, taken either from a web URL or from a Uri carried in the launching
 * Intent. The companion's start functions put these extras, and initViews hands them to
 * loadFromIntent, which picks the URL path first, then the Uri, and otherwise shows a toast and
 * closes. A URL is looked up in the app cache under a file named by its MD5 hex. On a cache miss
 * the file is downloaded on the IO dispatcher, then rendered on the main thread. Every path ends
 * in configureViewer, which applies shared viewer settings and starts rendering.
 */
package com.norribex.cemhealth.ui.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.ActivityPdfPreviewBinding
import com.norribex.core.base.view.BaseActivity
import com.norribex.login.EmptyViewModel
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Displays a PDF file.
 *
 * 1. Pass a PDF URL (String) -> it is downloaded into the cache first (or taken from the cache), then rendered.
 * 2. Alternatively pass a PDF [Uri].
 */
class PdfPreviewActivity : BaseActivity<EmptyViewModel, ActivityPdfPreviewBinding>() {

    companion object Launcher {
        const val TAG = "PdfPreviewActivity"
        const val EXTRA_PDF_URL = "extra_pdf_url"
        const val EXTRA_PDF_URI = "extra_pdf_uri"
        const val EXTRA_TITLE = "title"

        fun startViewerForUrl(context: Context, pdfUrl: String, title: String = "") {
            val intent = Intent(context, PdfPreviewActivity::class.java).apply {
                putExtra(EXTRA_PDF_URL, pdfUrl)
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }

        /**
         * Start from an existing [Uri].
         */
        fun startViewerForUri(context: Context, pdfUri: Uri, title: String = "") {
            val intent = Intent(context, PdfPreviewActivity::class.java).apply {
                putExtra(EXTRA_PDF_URI, pdfUri)
                putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }

        /**
         * Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 yields a
         * 32-character string; the byte -1, for example, is written as "ff".
         */
        private fun md5Hex(s: String): String {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(s.toByteArray(Charsets.UTF_8))
            return digest.joinToString("") { String.format("%02x", it) }
        }

        // The cache file is named after the MD5 of the URL
        private fun buildCacheFile(context: Context, url: String): File {
            // The same URL always maps to the same file name, which is how loadPdfFromUrl
            // recognises an earlier download.
            val hash = md5Hex(url)
            val fileName = "$hash.pdf"
            return File(context.cacheDir, fileName)
        }
    }

    /**
     * All loading starts here; initData does nothing for this screen.
     */
    override fun initViews() { loadFromIntent() }
    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * All settings must be applied before load(), which starts rendering. The onLoad and
     * onPageChange listeners are empty, and a render failure only shows a toast, leaving the
     * activity open.
     */
    private fun configureViewer(configurator: PDFView.Configurator) {
        configurator
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .onLoad { }
            .onPageChange { _, _ -> }
            .onError { t -> showToast(getString(R.string.pdf_load_error, t.message)) }
            .scrollHandle(DefaultScrollHandle(this))
            .spacing(10)
            .load()
    }

    private fun loadFromIntent() {
        val url = intent.getStringExtra(EXTRA_PDF_URL)
        val title = intent.getStringExtra(EXTRA_TITLE)
        val uri = intent.getParcelableExtra<Uri>(EXTRA_PDF_URI)
        setCenterTitle(title)
        // If both a URL and a Uri are present, the URL wins.
        when {
            url != null -> loadPdfFromUrl(url)
            uri != null -> loadFromUri(uri)
            else -> {
                showToast(getString(R.string.pdf_file_not_exits))
                finish()
            }
        }
    }

    private fun loadFile(file: File) {
        // Set the PDF file to be displayed
        val configurator = viewBinding.pdfView.fromFile(file)
        configureViewer(configurator)
    }

    private fun loadFromUri(uri: Uri) {
        // Load PDF from a Uri
        val configurator = viewBinding.pdfView.fromUri(uri)
        configureViewer(configurator)
    }

    private fun loadPdfFromUrl(pdfUrl: String) {
        val cacheFile = Launcher.buildCacheFile(this, pdfUrl)
        // An existing file at the cache path is rendered directly with no network request.
        if (cacheFile.exists()) {
            Log.d(TAG, "从缓存加载 PDF: ${cacheFile.absolutePath}")
            loadFile(cacheFile)
        } else {
            Log.d(TAG, "从网络下载 PDF: $pdfUrl")
            downloadAndLoadPdf(pdfUrl, cacheFile)
        }
    }

    private fun downloadAndLoadPdf(url: String, destinationFile: File) {
        // The coroutine runs in lifecycleScope, so it is cancelled with the activity. View changes
        // are switched to Main because views may only be touched on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                setProgressVisible(true)
            }
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(url).build()
                val resp = client.newCall(request).execute()
                // A non-success status closes the response and throws, so the catch block hides
                // the progress bar and shows the failure toast.
                if (!resp.isSuccessful) {
                    resp.close()
                    throw IOException("下载失败: ${resp.code}")
                }
                // Bytes go to a ".tmp" sibling first, so the cache file name only appears after a
                // full copy. A partly written download is therefore never picked up by the cache
                // check.
                val tmpFile = File(destinationFile.path + ".tmp")
                // When the body is null nothing is written, the temp file never exists, and the
                // rename below fails with an IOException.
                resp.body?.byteStream()?.use { input ->
                    FileOutputStream(tmpFile).use { output ->
                        input.copyTo(output)
                    }
                }
                if (!tmpFile.renameTo(destinationFile)) throw IOException("保存失败: ${destinationFile.name}")
                withContext(Dispatchers.Main) {
                    setProgressVisible(false)
                    loadFile(destinationFile)
                }
            } catch (e: Exception) {
                Log.e(TAG, "PDF 下载失败", e)
                withContext(Dispatchers.Main) {
                    setProgressVisible(false)
                    showToast(getString(R.string.pdf_load_failure, e.message))
                }
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // GONE removes the bar from layout instead of just hiding it.
        viewBinding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showToast(message: String) {
        // Called from the download coroutine only inside withContext(Dispatchers.Main).
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
