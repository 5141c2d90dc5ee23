/*
 * Carries one title string and is typed as FamilyHealthData.
 */
package com.norribex.cemhealth.bean

data class FamilyHeader(var title:String):FamilyHealthData {


}
