/*
 * Runs a service's logic on the application context: binding hands the intent to a ContextWrapper
 * core and returns a Messenger binder over the core's handler, onCreate sets up its session and
 * channel and starts it, and lifecycle failures are reported rather than thrown.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public final class MessengerService {
    public ContextWrapper core = null;
    public Context context = null;
    public Messenger messenger = null;

    public MessengerService(Context context) {
        this.context = context.getApplicationContext();
        core = new ContextWrapper(this.context);
    }

    public final IBinder onBind(Intent intent) {
        core.prepare(intent);
        core.attach(intent);
        messenger = new Messenger(core.getHandler());
        return messenger.getBinder();
    }

    /**
     * Returns 2 when the core's start config disables self-start, otherwise 3.
     */
    public final int getStartMode() {
        if (core != null && !core.startConfig.isSelfStartServiceEnable()) {
            return 2;
        }
        return 3;
    }

    public final void onCreate() {
        try {
            ContextWrapper.init();
            core.state = LocUtil.createSession();
            core.settings = LocUtil.createChannel();
            core.start();
        } catch (Throwable th) {
            ErrorReporter2.report(th, "ApsServiceCore", "onCreate");
        }
    }

    public final void onDestroy() {
        try {
            if (core != null) {
                // Shutdown is requested from the core's handler as message 11 rather than carried
                // out here.
                core.getHandler().sendEmptyMessage(11);
            }
        } catch (Throwable th) {
            ErrorReporter2.report(th, "ApsServiceCore", "onDestroy");
        }
    }
}
