/*
 * Open base class whose only state is a read-only role string.
 */
package com.norribex.cemhealth.bean

open class BaseMessage(val role: String)
