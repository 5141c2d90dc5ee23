/*
 * Builds any ViewModel by reflection through its public no-argument constructor. Classes without
 * such a constructor fail at creation.
 */
package com.norribex.core.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.newInstance()
    }
}
