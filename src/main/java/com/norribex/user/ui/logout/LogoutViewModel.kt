/*
 * The logout screen's view model only hands the application context to BaseViewModel.
 */
package com.norribex.user.ui.logout

import android.content.Context
import com.norribex.core.base.viewmodel.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LogoutViewModel @Inject constructor(@ApplicationContext context: Context) :
    BaseViewModel(context)
