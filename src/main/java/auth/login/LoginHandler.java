package auth.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Passes sign-in messages to the listener on the main thread: 17 error, 18 cancelled,
 * 19 warning, 20 done.
 */
public class LoginHandler extends Handler {
    private LoginListener listener;

    public LoginHandler() {
        super(Looper.getMainLooper());
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener == null) {
            return;
        }
        switch (msg.what) {
            case 17:
                listener.onLoginError((LoginError) msg.obj);
                break;
            case 18:
                listener.onCancel();
                break;
            case 19:
                listener.onCode((Integer) msg.obj);
                break;
            case 20:
                listener.onSuccess((LoginUser) msg.obj);
                break;
        }
    }
}
