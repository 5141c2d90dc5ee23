/*
 * Pairs a file URL with its file type; both default to empty strings.
 */
package com.norribex.cemhealth.bean

data class ChatFile(var fileUrl:String="", var fileType:String="")
