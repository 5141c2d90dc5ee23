/*
 * Holds the six limb-lead signals as nullable mutable float lists, so a lead may be absent or
 * edited in place.
 */
package com.norribex.cemhealth.bean

data class EcgSignalBean(

    var leadIs: MutableList<Float>?,

    var leadIIs: MutableList<Float>?,

    var leadIIIs: MutableList<Float>?,

    var leadAVRs: MutableList<Float>?,

    var leadAVLs: MutableList<Float>?,

    var leadAVFs: MutableList<Float>?
)
