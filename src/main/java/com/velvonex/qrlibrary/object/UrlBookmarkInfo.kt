package com.velvonex.qrlibrary.`object`

/** A scanned bookmark: its title and address. */
class UrlBookmarkInfo(val title: String?, val url: String?)
