/*
 * Declares an interface with no members, which FamilyHeader implements.
 */
package com.norribex.cemhealth.bean

interface FamilyHealthData {


}
