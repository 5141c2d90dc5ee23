/*
 * The four positions an item can take: top, middle, bottom or single.
 */
package com.norribex.cemhealth.bean

enum class ItemPosition {
    TOP,
    MIDDLE,
    BOTTOM,
    SINGLE,
}
