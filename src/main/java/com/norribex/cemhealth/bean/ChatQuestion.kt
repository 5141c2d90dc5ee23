/*
 * Immutable pair of a question code and its value.
 */
package com.norribex.cemhealth.bean

data class ChatQuestion(val code:String,val value:String)
