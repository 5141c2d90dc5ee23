/*
 * Shows a grid of picked attachment tiles, followed by an add tile while fewer than maxCount items
 * are held. The list imageItems is the single source of truth. Every change (add, upload result,
 * delete, retry, clear) mutates it and then calls refreshViews, which discards all child views and
 * rebuilds them from the list. Each tile shows a thumbnail or file-type icon, a spinner while
 * uploading, a failure overlay that retries on tap, and a delete button. Uploads are driven
 * through the listener, and the caller must report results back via updateUploadResult using the
 * same id.
 */
package com.norribex.cemhealth.view

import holder.UploadStatusHolder

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt
import com.norribex.cemhealth.R
import com.norribex.cemhealth.tools.FileUriUtils
import com.norribex.cemhealth.tools.ImageLoader
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.jvm.JvmOverloads

class ImagePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    /**
     * One picked file. The id is what updateUploadResult matches on, and firstOrNull takes the
     * first item if ids repeat. New items start as UPLOADING, so the spinner shows at once, and
     * fileUrl stays empty until a successful result arrives.
     */
    data class ImageItem(
        val id: String,
        val uri: Uri,
        var isPhoto: Boolean,
        var uploadState: UploadStatusHolder.UploadState = UploadStatusHolder.UploadState.UPLOADING,
        var fileUrl: String = "",
    )

    /**
     * Ordered tiles. A tile's position in this list is the index its delete button removes and
     * reports to onItemRemoved.
     */
    private val imageItems = mutableListOf<ImageItem>()
    /**
     * These defaults hold only until init overwrites them from the XML attributes.
     */
    private var maxCount = 3
    private var itemSize = dp2px(100)
    private var itemSpacing = dp2px(8)
    private var listener: OnImagePickerListener? = null

    interface OnImagePickerListener {
        fun onImageAdded()
        fun onItemRemoved(item: Uri, position: Int)
        fun onAddClick()
        fun onItemClick(item: Uri)
        fun onRetryUpload(id: String, uri: Uri)
    }

    init {
        // Reads max_images, image_size and image_space from XML. The recycle call in finally
        // releases the TypedArray even if a read throws. refreshViews runs afterwards, so the
        // first layout already uses these values and shows the add tile.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ImagePickerView, 0, 0).apply {
            try {
                maxCount = getInteger(R.styleable.ImagePickerView_max_images, 3)
                itemSize = getDimensionPixelSize(
                    R.styleable.ImagePickerView_image_size, dp2px(90)
                )
                itemSpacing = getDimensionPixelSize(
                    R.styleable.ImagePickerView_image_space, dp2px(8)
                )
            } finally {
                recycle()
            }
        }
        refreshViews()
    }

    /**
     * Each cell is an itemSize square with spacing on the left, top and bottom but none on the
     * right. Tiles and the add button share it so they line up.
     */
    private fun createLayoutParams() = LayoutParams().apply {
        height = itemSize
        width = itemSize
        setMargins(itemSpacing, itemSpacing, 0, itemSpacing)
    }

    private fun createAddButton() = AppCompatImageView(context).apply {
        layoutParams = createLayoutParams()
        setImageResource(R.drawable.ic_add)
        setBackgroundResource(R.drawable.add_button_background)
        scaleType = ImageView.ScaleType.CENTER
        setOnClickListener { listener?.onAddClick() }
    }

    /**
     * Once maxCount items are held, the call is silently ignored. For example, with maxCount 3 a
     * fourth add is dropped and onImageAdded does not fire.
     */
    fun addImage(uri: Uri, id: String) {
        if (imageItems.size < maxCount) {
            val isPhoto = FileUriUtils.isImage(context, uri)
            val newItem = ImageItem(id, uri, isPhoto)
            imageItems.add(newItem)
            refreshViews()
            listener?.onImageAdded()
        }
    }

    /**
     * An unknown id is ignored. On failure, any earlier fileUrl is left unchanged.
     */
    fun updateUploadResult(id: String, success: Boolean, fileUrl: String) {
        val targetItem = imageItems.firstOrNull { it.id == id }
        if (targetItem != null) {
            if (success) {
                targetItem.uploadState = UploadStatusHolder.UploadState.UPLOAD_SUCCESS
                targetItem.fileUrl = fileUrl
            } else {
                targetItem.uploadState = UploadStatusHolder.UploadState.UPLOAD_FAILURE
            }
            refreshViews() // 刷新视图以更新显示的上传状态
        }
    }

    /**
     * Rebuilding everything keeps each tile's captured index equal to its list position after any
     * removal. The add tile is appended last and only while there is room, so with maxCount 3 and
     * three items it disappears.
     */
    private fun refreshViews() {
        removeAllViews()
        imageItems.forEachIndexed { index, imageItem ->
            addView(createItemView(imageItem, index))
        }
        if (imageItems.size < maxCount) addView(createAddButton())
    }

    private fun createItemView(item: ImageItem, index: Int): View {
        val opIcSize = 14
        val opIcMargin = 2
        val container = FrameLayout(context)
        container.layoutParams = createLayoutParams()

        val shapeModel = ShapeAppearanceModel.Builder()
            .setAllCorners(RoundedCornerTreatment(dp2px(10).toFloat()))
            .build()

        val imageView = ShapeableImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            setBackgroundColor("#e0e0e0".toColorInt())
            shapeAppearanceModel = shapeModel
            setPadding(dp2px(2), dp2px(2), dp2px(2), dp2px(2))
            setOnClickListener { listener?.onItemClick(item.uri) }
        }


        // 加载文件（图片/PDF）
        val isImage = FileUriUtils.isImage(context, item.uri)
        val isPdf = FileUriUtils.isPdf(context, item.uri)
        val isWordDocument = FileUriUtils.isWordDocument(context, item.uri)
        // The checks run in order, so a URI that counts as an image never gets the PDF or Word
        // icon. Any other type gets a plain white fill.
        if (isImage) {
            ImageLoader.loadUri(imageView, item.uri)
        } else if (isPdf) {
            imageView.setImageResource(R.mipmap.ic_pdf_file)
        } else if (isWordDocument) {
            imageView.setImageResource(R.mipmap.ic_word_file)
        } else {
            ImageLoader.loadResource(imageView, R.color.white)
        }

        val progressBar = ProgressBar(context).apply {
            // The spinner shows only for UPLOADING. Both success and failure hide it.
            visibility = if (item.uploadState == UploadStatusHolder.UploadState.UPLOADING) {
                VISIBLE
            } else {
                GONE
            }
            val pr = dp2px(25)
            layoutParams = FrameLayout.LayoutParams(pr, pr).apply {
                gravity = Gravity.CENTER
            }
            this.indeterminateDrawable =
                resources.getDrawable(R.drawable.rotate_chrysanthemum)
        }

        val deleteBtn = AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_delete_img)
            layoutParams = FrameLayout.LayoutParams(dp2px(opIcSize), dp2px(opIcSize)).apply {
                gravity = Gravity.END or Gravity.TOP
            }
            // The index stays valid because every removal calls refreshViews, which recreates all
            // tiles with fresh indices. The listener is called after the item has already left the
            // list.
            setOnClickListener {
                imageItems.removeAt(index)
                listener?.onItemRemoved(item.uri, index)
                refreshViews()
            }
        }

        // 文件类型标签（PDF/DOC）
        val fileTypeTag = AppCompatTextView(context).apply {
            setBackgroundResource(R.drawable.bg_file_type_shape)
            textSize = 10f
            setTextColor(Color.WHITE)
            setPadding(dp2px(6), 0, dp2px(6), 0)
            layoutParams = ViewGroup.MarginLayoutParams(
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.START or Gravity.TOP
                }
            ).apply {
                setMargins(dp2px(opIcMargin), dp2px(opIcMargin), 0, 0)
            }
        }

        // 上传状态显示（目前只显示Failure的上传失败文件）
        val uploadStatusView = AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_upload_failure)
            scaleType = ImageView.ScaleType.CENTER
            // At 80dp the overlay covers most of a default tile, so nearly the whole tile acts as
            // the retry target.
            visibility = if (item.uploadState == UploadStatusHolder.UploadState.UPLOAD_FAILURE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val pr = dp2px(80)
            layoutParams = FrameLayout.LayoutParams(pr, pr).apply {
                gravity = Gravity.CENTER
            }
            // The state is set to UPLOADING before refreshing, so the rebuilt tile shows the
            // spinner and hides this overlay. The result must later come back through
            // updateUploadResult with item.id.
            setOnClickListener {
                item.uploadState = UploadStatusHolder.UploadState.UPLOADING
                listener?.onRetryUpload(item.id, item.uri)
                refreshViews()
            }
        }
        container.apply {
            addView(imageView)
            addView(progressBar)
            addView(deleteBtn)
            addView(uploadStatusView)
        }
        // The tag is added last so it draws above the image. Images and other file types get no
        // tag.
        if (isPdf) {
            fileTypeTag.text = "PDF"
            container.addView(fileTypeTag)
        } else if (isWordDocument) {
            fileTypeTag.text = "DOC"
            container.addView(fileTypeTag)
        }
        return container
    }

    /**
     * The result is truncated toward zero. For example, at density 2.75, dp2px(25) is 68.75, which
     * becomes 68.
     */
    private fun dp2px(dp: Int) = (dp * resources.displayMetrics.density).toInt()

    /**
     * Returns the internal mutable list itself, typed read-only, so callers see later adds and
     * removals.
     */
    fun getImageUris(): List<ImageItem> = imageItems

    fun setOnImagePickerListener(listener: OnImagePickerListener) {
        this.listener = listener
    }

    /**
     * Items are dropped without calling onItemRemoved for each one.
     */
    fun clear() {
        imageItems.clear()
        refreshViews()
    }
}
