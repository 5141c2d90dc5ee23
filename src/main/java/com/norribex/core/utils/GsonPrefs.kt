/*
 * Property delegates that store values in SharedPreferences as Gson JSON strings, under the given
 * key or else the property name. Each read parses the stored string again, and a missing or blank
 * string gives the default value or an empty list.
 */
package com.norribex.core.utils

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <reified T> SharedPreferences.gson(defaultValue: T, key: String? = null): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        private val gson = Gson()

        // apply updates the in-memory preferences at once and writes to disk in the background.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) =
            edit().putString(key ?: property.name, gson.toJson(value)).apply()

        @Throws(JsonSyntaxException::class)
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            requireNotNull(getString(key ?: property.name, "")).let {
                if (it.isBlank()) {
                    defaultValue
                } else {
                    // Uses the erased class of T, so type arguments inside T are not kept;
                    // malformed JSON throws JsonSyntaxException.
                    gson.fromJson(it, T::class.java)
                }
            }
    }

inline fun <reified T> SharedPreferences.gsonList(key: String? = null): ReadWriteProperty<Any, List<T>> =
    object : ReadWriteProperty<Any, List<T>> {
        private val gson = Gson()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) =
            edit().putString(key ?: property.name, gson.toJson(value)).apply()

        @Throws(JsonSyntaxException::class)
        override fun getValue(thisRef: Any, property: KProperty<*>): List<T> =
            requireNotNull(getString(key ?: property.name, "")).let {
                if (it.isBlank()) {
                    emptyList()
                } else {
                    // The TypeToken carries List<T> with the reified element type, so Gson builds
                    // elements of type T.
                    gson.fromJson<List<T>>(it, object : TypeToken<List<T>>() {}.type)
                }
            }
    }
