/*
 * Shows one image full screen, opened by companion helpers that put either a URL string or a Uri
 * into the intent. onCreate inflates the binding, wires the back button, then reads the intent.
 * ImageLoader draws the chosen source into photoView, and if neither extra is present the activity
 * shows a toast and closes.
 */
package com.norribex.cemhealth.ui.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.ActivityImagePreviewBinding
import com.norribex.cemhealth.tools.ImageLoader
import com.norribex.core.ext.setThrottledClickListener

class ImagePreviewActivity : AppCompatActivity() {
    
    /**
     * Assigned in onCreate before initView and handleIntent run, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdfPreviewBinding: ActivityImagePreviewBinding
    
    companion object {
        const val EXTRA_IMAGE_URL = "extra_image_url"
        const val EXTRA_IMAGE_URI = "extra_image_uri"
        const val TAG = "ImagePreviewActivity"
        
        /**
         * handleIntent reads this Uri only when the intent carries no URL extra.
         */
        fun startWithUri(context: Context, pdfUri: Uri) {
            val intent = Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_URI, pdfUri)
            }
            context.startActivity(intent)
        }
        
        fun startWithUrl(context: Context, pdfUrl: String) {
            val intent = Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_URL, pdfUrl)
            }
            context.startActivity(intent)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        pdfPreviewBinding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(pdfPreviewBinding.root)
        
        // These calls must come after the binding is inflated, because both of them use it.
        initView()
        handleIntent()
    }
    
    fun initView() {
        pdfPreviewBinding.ivBack.setThrottledClickListener {
            finish()
        }
    }
    
    fun handleIntent() {
        intent?.let { intent ->
            val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
            val imageUri = intent.getParcelableExtra<Uri>(EXTRA_IMAGE_URI)
            
            // The URL wins, so an intent carrying both extras shows the URL image and ignores the
            // Uri.
            if (imageUrl != null) {
                loadUrlImage(imageUrl)
            } else if (imageUri != null) {
                loadUriImage(imageUri)
            } else {
                // With neither extra, the user sees the invalid-picture message and the activity
                // closes without showing anything.
                showToast(getString(R.string.invalid_picture))
                finish()
            }
        }
    }
    
    /**
     * Load image from URI using ImageLoader
     */
    fun loadUriImage(imageUri: Uri) {
        ImageLoader.loadUri(pdfPreviewBinding.photoView, imageUri)
    }
    
    /**
     * Load image from URL using ImageLoader
     */
    fun loadUrlImage(imageUrl: String) {
        ImageLoader.loadUrlWithFade(pdfPreviewBinding.photoView, imageUrl)
    }
    
    /**
     * Show toast message
     */
    fun showToast(message: String) {
        // The application context lets the toast stay on screen after finish() closes this
        // activity.
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
