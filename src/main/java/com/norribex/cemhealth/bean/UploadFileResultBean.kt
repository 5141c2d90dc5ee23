/*
 * Mutable record of an uploaded file's URL, id, name and types, empty by default.
 */
package com.norribex.cemhealth.bean

data class UploadFileResultBean(
    var fileUrl:String="",
var id:String="",
    var originalName:String="",
    var fileType:String="",
    var contentType:String=""
)
