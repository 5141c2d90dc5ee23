package com.norribex.core.event

/**
 * Posted after the stored session is cleared.
 */
class ClearUserInfoEvent
