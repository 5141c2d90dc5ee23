/*
 * Shows a chat message's attached files in a RecyclerView. Items whose fileType is "image" load
 * their URL into the thumbnail, and every other type shows a fixed PDF icon with the type marker
 * visible. setFiles replaces the whole list and redraws all rows. Tapping a thumbnail opens either
 * the image preview or the PDF viewer for that file's URL.
 */
package com.norribex.cemhealth.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norribex.cemhealth.R
import com.norribex.cemhealth.bean.ChatFile
import com.norribex.cemhealth.databinding.LayoutChatListImageItemBinding
import com.norribex.cemhealth.tools.ImageLoader
import com.norribex.cemhealth.ui.preview.ImagePreviewActivity
import com.norribex.cemhealth.ui.preview.PdfPreviewActivity
import com.norribex.core.ext.setThrottledClickListener

class ChatImageAdapter() : RecyclerView.Adapter<ChatImageAdapter.ViewHolder>() {
    private val items = mutableListOf<ChatFile>()

    /**
     * The elements are copied into items, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun setFiles(fileUrl: List<ChatFile>) {
        with(items) {
            clear()
            addAll(fileUrl)
        }

        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            LayoutChatListImageItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: LayoutChatListImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null file skips all view updates but still gets a click listener.
         */
        fun bind(file: ChatFile?, position: Int) {
            file?.let {
                when (it.fileType) {
                    "image" -> {
                        // INVISIBLE hides the marker but keeps its space in the layout.
                        binding.ivFileType.visibility = View.INVISIBLE
                        ImageLoader.loadUrlWithFade(binding.ivChatImage, it.fileUrl)
                    }

                    else -> {
                        binding.ivFileType.visibility = View.VISIBLE
                        binding.ivChatImage.setImageResource(R.mipmap.ic_pdf_file)
                    }
                }
            }
            // The listener is reset on each bind, so a recycled holder opens the file it currently
            // shows.
            binding.ivChatImage.setThrottledClickListener {
                with(file) {
                    val fileType = file?.fileType
                    val fileUrl = file?.fileUrl ?: ""
                    // Any type other than "image", including null, goes to the PDF viewer.
                    if (fileType == "image") {
                        ImagePreviewActivity.startWithUrl(binding.root.context, fileUrl)
                    } else {
                        PdfPreviewActivity.startViewerForUrl(binding.root.context, fileUrl)
                    }
                }

            }
        }
    }
}
