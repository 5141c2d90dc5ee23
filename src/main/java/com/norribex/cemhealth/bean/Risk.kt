/*
 * Sealed hierarchy with exactly two cases, so a when over Risk can be exhaustive.
 */
package com.norribex.cemhealth.bean

sealed class Risk {
    data class NormalText(val name:String,val value:String,val level:Int) : Risk()
    data class ArrhythmiasRisk(val name:String,val riskType:Int,val percentage:Float):Risk()
}
