package com.norribex.core.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// Delivers only non-null values to the observer
fun <T> LifecycleOwner.observeNonNull(
    liveData: LiveData<T>,
    observer: (T) -> Unit
) = liveData.observe(this) { it?.let(observer) }
