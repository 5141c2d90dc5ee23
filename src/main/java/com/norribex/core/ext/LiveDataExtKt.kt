/*
 * Reads a LiveData value or throws when it is null, and uses that read for map-then-publish
 * helpers that either post the result or set it directly.
 */
package com.norribex.core.ext

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

@get:AnyThread
inline val <reified T> LiveData<T>.requireValue: T
    get() = this.value ?: throw NullPointerException("MutableLiveData<${T::class.java}> not contain value.")

@AnyThread
inline fun <reified T> MutableLiveData<T>.postMappedValue(map: (T) -> T)
{
    // The value is read now, but postValue applies it later on the main thread, so two quick posts
    // can both map the same old value.
    val value = this.requireValue

    this.postValue(map(value))
}

@MainThread
inline fun <reified T> MutableLiveData<T>.setMappedValue(map: (T) -> T)
{
    val value = this.requireValue

    this.value = map(value)
}
