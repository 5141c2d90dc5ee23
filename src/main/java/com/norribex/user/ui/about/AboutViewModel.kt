/*
 * An empty view model for the About screen that only passes the injected application context to
 * BaseViewModel.
 */
package com.norribex.user.ui.about

import android.content.Context
import com.norribex.core.base.viewmodel.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AboutViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel(context = context)
