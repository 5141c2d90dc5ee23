/*
 * Wraps Glide to load images into an ImageView from URLs, Uris, drawable or raw resources, and
 * base64 text. Each request is tied to the view's lifecycle through Glide.with(imageView). Each
 * request is sized to the view's width and height as they stand when the method is called.
 */
package com.norribex.cemhealth.tools

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * 图片加载工具类
 */
object ImageLoader {

    /**
     * 加载网络图片，带占位图和错误图
     */
    fun loadUrl(imageView: ImageView, url: String, placeholderResId: Int) {
        // The same resource is shown while loading and if the load fails; unlike the other
        // loaders, no cross-fade is applied.
        Glide.with(imageView)
            .load(url)
            .override(imageView.width, imageView.height)
            .placeholder(placeholderResId)
            .error(placeholderResId) // 设置错误占位图
            .into(imageView)
    }
    
    /**
     * 加载Uri图片
     */
    fun loadUri(imageView: ImageView, url: Uri) {
        Glide.with(imageView)
            .load(url)
            .override(imageView.width, imageView.height)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * 加载本地资源图片或gif
     */
    fun loadResource(imageView: ImageView, @DrawableRes @RawRes resId: Int) {
        Glide.with(imageView)
            .load(resId)
            .override(imageView.width, imageView.height)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
    
    /**
     * 加载网络图片（淡入动画）
     */
    fun loadUrlWithFade(imageView: ImageView, url: String) {
        // Behaves like loadUri but takes a URL string.
        Glide.with(imageView)
            .load(url)
            .override(imageView.width, imageView.height)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
    
    /**
     * 从base64加载图片
     * @param imageView ImageView对象
     * @param base64String base64格式的图片字符串
     */
    fun loadBase64(imageView: ImageView, base64String: String) {
        try {
            // An empty string loads nothing, so the view keeps whatever it showed before.
            if (!TextUtils.isEmpty(base64String)) {
                // 处理可能包含的前缀
                val pureBase64 = base64String
                    .replace("data:image/jpeg;base64,", "")
                    .replace("data:image/png;base64,", "")
                
                // 生成唯一的缓存key
                val cacheKey = pureBase64.hashCode().toString()

                // Only JPEG and PNG data-URI prefixes are stripped, so any other prefix or
                // malformed text makes Base64.decode throw IllegalArgumentException, which the
                // catch only prints. The content hash used as the signature keeps cache entries
                // for different images apart. With ALL caching, bitmaps written to disk are
                // encoded as JPEG at quality 85.
                Glide.with(imageView)
                    .asBitmap()
                    .load(Base64.decode(pureBase64, Base64.DEFAULT))
                    .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)  // 支持磁盘缓存
                        .signature(ObjectKey(cacheKey))  // 自定义缓存key
                        .override(imageView.width, imageView.height)  // 限制解码尺寸
                        .encodeFormat(Bitmap.CompressFormat.JPEG)  // 压缩格式
                        .encodeQuality(85)  // 压缩质量
                    )
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
