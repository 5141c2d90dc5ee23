/*
 * Groups main-thread helpers: toasts timed by text length, screen size, an MD5 hex digest, and
 * runnables sent to a new thread or to the main looper. UI work goes through the shared
 * mainHandler, and the toast and screen helpers read the Application held by AppContext.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UiUtils {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread in the order they were
     * posted.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final CharSequence text) {
        // Null or empty text shows nothing; text under 10 characters gets a short toast and
        // anything longer gets a long one.
        if (TextUtils.isEmpty(text)) {
        } else if (text.length() < 10) {
            Toast.makeText(AppContext.getApplication(), text, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AppContext.getApplication(), text, Toast.LENGTH_LONG).show();
        }
    }


    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static void showToastRes(@StringRes int string) {
        showToast(AppContext.getApplication().getString(string));
    }

    public static void postToastRes(@StringRes int string) {
        postToast(AppContext.getApplication().getString(string));
    }

    /**
     * Feeds every non-empty argument into one digest, so md5Hex("a", "", "b") equals md5Hex("ab").
     * Throws RuntimeException when no argument is non-empty.
     */
    public static String md5Hex(String... strings) {
        if (strings == null || strings.length == 0) {
            throw new RuntimeException("请输入需要加密的字符串!");
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            boolean b = true;
            for (String string : strings) {
                if (!TextUtils.isEmpty(string)) {
                    b = false;
                    md.update(string.getBytes());
                }
            }
            if (b) {
                throw new RuntimeException("请输入需要加密的字符串!");
            } else {
                // Signum 1 keeps the value non-negative, and toString(16) omits leading zeros, so
                // the hex string can be shorter than 32 characters.
                BigInteger hash = new BigInteger(1, md.digest());
                return hash.toString(16);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static void runOnNewThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Lets background threads show a toast by running showToast on the main looper.
     */
    public static void postToast(final CharSequence text) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                showToast(text);
            }
        });
    }


    /**
     * The runnable runs on the main thread after the delay, not on a new thread.
     */
    public static void runDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

}
