/*
 * Clears LoginManager's current session when one is present, and otherwise does nothing.
 */
package com.norribex.user.service

import manager.LoginManager

object CountryListCleanupTask {
    fun run() {
        if (LoginManager.getInstance().session != null) {
            LoginManager.getInstance().session.clear()
        }
    }
}
