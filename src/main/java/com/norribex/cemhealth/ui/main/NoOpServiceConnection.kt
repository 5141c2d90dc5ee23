package com.norribex.cemhealth.ui.main

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * ServiceConnection whose callbacks ignore connect and disconnect, so no binder is kept.
 */
internal class NoOpServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // No operation for service connection.
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // No operation for service disconnection.
    }
}
