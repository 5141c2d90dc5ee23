package com.norribex.cemhealth.ui.record.adapter

import android.view.View

/**
 * Stateless, so one shared instance serves every child row.
 */
object ChildClickListener :
    Function1<@ParameterName(name = "it") View, Unit> {
    fun onClick(view: View) {
        // Child rows take the click without any further action.
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
