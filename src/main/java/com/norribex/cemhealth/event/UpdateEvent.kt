/*
 * Marker event with no data, signalling that something needs updating.
 */
package com.norribex.cemhealth.event

class UpdateEvent
