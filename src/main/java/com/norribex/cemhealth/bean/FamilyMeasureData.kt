/*
 * Declares an interface with no members, which types can implement.
 */
package com.norribex.cemhealth.bean

interface FamilyMeasureData {


}
