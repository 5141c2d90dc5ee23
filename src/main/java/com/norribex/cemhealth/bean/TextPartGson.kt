/*
 * Immutable MessagePartGson carrying required text, which has no default and cannot be null.
 */
package com.norribex.cemhealth.bean

data class TextPartGson(
    val text: String
) : MessagePartGson
