/*
 * Mutable holder for a code, a Long date and a name, all defaulted.
 */
package com.norribex.cemhealth.bean

data class Surgery(var code:String="",var surgeryDate:Long=0,var surgeryName:String="") {
}
