/*
 * Pairs a drawable resource id with a text string; both stay mutable.
 */
package com.norribex.core.bean

import androidx.annotation.DrawableRes

class ListPopBean(@DrawableRes var resId:Int,var text:String)
