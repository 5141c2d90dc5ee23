/*
 * Handles the result of an account update request. Both outcomes are logged, but only a success
 * that carries true stores the new account through UpdateAccountContactAction on the IO
 * dispatcher. Only after that does it call setContentLayout(-1) on the view.
 */
package com.norribex.user.service

import com.norribex.core.base.view.ActivityView
import com.norribex.core.http.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateAccountHandler(private val iViewAction: ActivityView?, private val loginService:
	LoginServiceImpl, private val account:String?) {
	suspend operator fun invoke(results:Results<Boolean>) {
		when (results) {
			is Results.Failure ->
				println("Failure${results.error.message}")
			
			is Results.Success -> {
				println("Success${results.data}")
				// A success carrying false leaves the database and Prefs unchanged.
				if (results.data){
					withContext(Dispatchers.IO) {
						UpdateAccountContactAction(loginService,account).invoke()
					}
					iViewAction?.setContentLayout(-1)
				}
			}
		}
	}
	
}
