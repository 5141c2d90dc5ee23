/*
 * A message part that Gson maps to and from the file_url key.
 */
package com.norribex.cemhealth.bean

import com.google.gson.annotations.SerializedName

data class ImagePartGson(
    @SerializedName("file_url")
    val fileUrl: String,
) : MessagePartGson
