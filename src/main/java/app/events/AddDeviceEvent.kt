/*
 * Immutable event value holding one device identifier string, with value-based equality.
 */
package app.events

data class AddDeviceEvent (val deviceId:String =""){
}
