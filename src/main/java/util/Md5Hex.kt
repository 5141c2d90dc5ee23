package util

/** MD5 of the string as lowercase hex, as the server keeps passwords. */
fun String?.md5Hex(): String = UiUtils.md5Hex(this)
