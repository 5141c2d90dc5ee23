/*
 * Event that carries one flag, initiative, with data-class equality.
 */
package com.norribex.core.event

data class LogoutEvent(val initiative: Boolean)
