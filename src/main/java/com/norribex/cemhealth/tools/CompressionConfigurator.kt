/*
 * Sets the image compression constraints used by ImageFileHelper: JPEG output at quality 80, sized
 * against a 1280 by 720 resolution.
 */
package com.norribex.cemhealth.tools

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

/**
 * Being a function object, it can be passed directly as Compressor's compression patch.
 */
object CompressionConfigurator : (Compression) -> Unit {
    override fun invoke(config: Compression) {
        config.quality(80)
        config.resolution(1280, 720)
        config.format(Bitmap.CompressFormat.JPEG)
    }
}
