package com.norribex.cemhealth.ui.preview

import android.content.Intent
import android.net.Uri
import com.norribex.cemhealth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The image preview screen, started the way its callers start it. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheImageItIsGiven() {
        val png = File(app.cacheDir, "report.png").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(app, ImagePreviewActivity::class.java)
            .putExtra(ImagePreviewActivity.EXTRA_IMAGE_URI, Uri.fromFile(png))
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        assertTrue(activity.pdfPreviewBinding.photoView.isShown)
        activity.pdfPreviewBinding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nothingToShowIsToldAndCloses() {
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.invalid_picture), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
