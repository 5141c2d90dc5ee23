package com.velvonex.qrlibrary.`object`

/** A scanned SMS: its text and the number to send it to. */
class SmsInfo(val message: String?, val phoneNumber: String?)
