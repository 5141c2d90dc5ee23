/*
 * One MessagePartGson whose fileUrl Gson reads from the JSON key file_url.
 */
package com.norribex.cemhealth.bean

import com.google.gson.annotations.SerializedName

data class FilePartGson(
    @SerializedName("file_url")
    val  fileUrl:String
):MessagePartGson {
}
