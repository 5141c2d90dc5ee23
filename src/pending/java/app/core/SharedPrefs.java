/*
 * Wraps Android SharedPreferences access so that failures become reports or default values instead
 * of exceptions. Static getters read one typed value per call from a named private preferences
 * file. For writes, callers get an Editor from getEditor, put or remove values with the helpers,
 * and then call applyEditor. The encrypted-string pair stores a value as encrypt followed by
 * ByteCodec.encodeBytes and reads it back in reverse. Encryption uses a key from KeyProvider and
 * its first half, both cached in static fields.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;

public final class SharedPrefs {
    /**
     * Only the constructor sets this field. The static helpers take their own file name and never
     * read it.
     */
    public String prefsName;
    /**
     * Filled lazily by getKey and getHalfKey and shared by every caller in the process; nothing in
     * this class clears them.
     */
    public static byte[] keyCache = null;
    public static byte[] secondaryKeyCache = null;

    public SharedPrefs(String prefsName) {
        // Any name made only of digits is replaced by the fixed string "SPUtil" before hashing, so
        // all such names map to the same value.
        this.prefsName = TextUtils.isDigitsOnly(prefsName) ? Md5Hash.md5Hex("SPUtil") : Md5Hash.md5Hex(prefsName);
    }

    public static void putStringSafe(SharedPreferences.Editor editor, String key, String val) {
        try {
            // A null editor, or an empty key or value, is skipped without a report, so this helper
            // cannot store an empty string or clear an existing value.
            if (editor != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(val))
                editor.putString(key, val);
        } catch (Throwable ex) {
            ErrorLogger.report(ex, "sp", "ps");
        }
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        if (editor == null)
            return;
        try {
            // apply() updates the in-memory values at once and writes to disk asynchronously, so
            // it returns before the write finishes.
            editor.apply();
        } catch (Throwable ex) {
            ErrorLogger.report(ex, "sp", "cm");
        }
    }

    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean val) {
        try {
            // There is no null check: a null editor throws here and is reported, rather than
            // silently skipped as in putLong.
            editor.putBoolean(key, val);
        } catch (Throwable ex) {
            ErrorReporter.reportPrefsError(ex, "csp", "setPrefsStr");
        }
    }

    public static boolean getBoolean2(Context context, String prefsName, String key, boolean defVal) {
        try {
            // A null context throws inside the try, so it is reported and defVal is returned.
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getBoolean(key, defVal);
        } catch (Throwable ex) {
            ErrorReporter.reportPrefsError(ex, "csp", "gbv");
        }

        return defVal;
    }

    public static byte[] getKey(Context appContext) {
        if (appContext == null)
            return new byte[]{};

        // The empty array returned for a null context is not cached. A key that encodes to zero
        // bytes is not kept either, so KeyProvider is asked again on the next call.
        return (keyCache != null && keyCache.length > 0) ? keyCache : (keyCache = KeyProvider.getKeyString(appContext).getBytes());
    }

    public static int getInt2(Context context, String prefsName, String key, int defVal) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getInt(key, defVal);
        } catch (Throwable ex) {
            ErrorReporter.reportPrefsError(ex, "csp", "giv");
        }

        return defVal;
    }

    public static String getString2(Context context, String prefsName, String key, String defVal) {
        if (context == null) {
            // Unlike the other getters, a null context yields null here rather than defVal.
            return null;
        }

        try {
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getString(key, defVal);
        } catch (Throwable ex) {
            ErrorReporter.reportPrefsError(ex, "csp", "gsv");
        }

        return defVal;
    }

    public static long getLong2(Context context, String prefsName, String key, long defVal) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            return prefs.getLong(key, defVal);
        } catch (Throwable ex) {
            ErrorReporter.reportPrefsError(ex, "csp", "glv");
        }

        return defVal;
    }

    public static void putLong(SharedPreferences.Editor editor, String key, long val) {
        // A null editor or an empty key is skipped silently; only a failing put is reported.
        if (editor != null && !TextUtils.isEmpty(key)) {
            try {
                editor.putLong(key, val);
            } catch (Throwable ex) {
                ErrorReporter.reportPrefsError(ex, "csp", "plv");
            }
        }
    }

    public static SharedPreferences.Editor getEditor(Context context, String prefsName) {
        SharedPreferences.Editor editor = null;
        try {
            // Returns null instead of throwing when the context is null, the name is empty or
            // opening fails; every put helper and applyEditor tolerate that null.
            if (context != null && !TextUtils.isEmpty(prefsName)) {
                SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                editor = prefs.edit();
            }
        } catch (Throwable ex) {
            ErrorLogger.report(ex, "sp", "ge");
        }

        return editor;
    }

    public static void putInt(SharedPreferences.Editor editor, String key, int val) {
        try {
            // As in putBoolean, a null editor is reported rather than skipped.
            editor.putInt(key, val);
        } catch (Throwable ex) {
            ErrorReporter.reportPrefsError(ex, "csp", "putPrefsInt");
        }
    }

    public static void removeKey(SharedPreferences.Editor editor, String key) {
        try {
            if (editor != null && !TextUtils.isEmpty(key))
                editor.remove(key);
        } catch (Throwable ex) {
            ErrorLogger.report(ex, "sp", "rk");
        }
    }

    public static byte[] encrypt(Context context, byte[] str) {
        try {
            // Any Throwable from the key lookup or AesCipher gives an empty array, with no report.
            return AesCipher.encrypt(getKey(context), str, getHalfKey(context));
        } catch (Throwable ex) {
        }

        return new byte[0];
    }

    public static String getDecryptedString(Context context, String prefsName, String key) {
        if (context == null) {
            return "";
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // A missing key reads as "", and any decode or decrypt failure is swallowed, so
            // callers cannot tell an absent value from a failed one.
            String enccryptedStr = prefs.getString(key, "");
            return ByteCodec.bytesToString(decrypt(context, ByteCodec.decodeString(enccryptedStr)));
        } catch (Throwable ex) {
        }

        return "";
    }

    public static void putEncryptedString(Context context, String prefsName, String key, String vizitkaStr) {
        if (context != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(vizitkaStr)) {
            try {
                SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The chain is stringToBytes, then encrypt, then encodeBytes, the reverse of
                // getDecryptedString. If encrypt fails, its empty array is still encoded and
                // stored.
                String enccryptedStr = ByteCodec.encodeBytes(encrypt(context, ByteCodec.stringToBytes(vizitkaStr)));
                editor.putString(key, enccryptedStr);
                // The write is queued through apply(); any failure in this block is swallowed
                // without a report.
                applyEditor(editor);
            } catch (Throwable ex) {
            }
        }
    }

    // First half of the key, cached after the first call.
    public static byte[] getHalfKey(Context context) {
        // Integer division gives the length: a 32-byte key yields bytes 0 to 15, and a 33-byte key
        // also yields bytes 0 to 15. An empty key gives an empty array that is not cached.
        return (secondaryKeyCache != null && secondaryKeyCache.length > 0) ? secondaryKeyCache : (secondaryKeyCache = Arrays.copyOfRange(getKey(context), 0,
                getKey(context).length / 2));
    }

    public static byte[] decrypt(Context context, byte[] str) {
        try {
            // Only Exception is caught, unlike encrypt's Throwable, so an Error still propagates;
            // other failures give an empty array.
            return AesCipher.decrypt(getKey(context), str, getHalfKey(context));
        } catch (Exception ex) {
        }

        return new byte[0];
    }
}
