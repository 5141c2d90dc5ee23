/*
 * Carries no data; instances compare by identity, so only the type matters.
 */
package com.norribex.core.event

class RefreshDeviceEvent
