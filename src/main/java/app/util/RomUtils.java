/*
 * Identifies the device's Android ROM by reading vendor system properties through the getprop
 * command, then falls back to Build.DISPLAY and Build.MANUFACTURER. checkRom runs the detection
 * once and stores the name and version in two public static fields. Every is-method, getRomName
 * and getRomVersion read those fields afterwards. getSystemProperty starts one shell process per
 * lookup, so the first call can cost several process launches.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_QIKU = "QIKU";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_FLYME = "FLYME";
    public static final String PROP_MIUI_VERSION = "ro.miui.ui.version.name";
    public static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    public static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    public static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    public static final String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";
    public static String cachedRomVersion;
    public static String cachedRomName;

    public static boolean isSmartisan() {
        return checkRom(ROM_SMARTISAN);
    }

    // Detects the ROM on the first call and caches its name and version
    public static boolean checkRom(String rom) {
        // Once detected, the name does not change for the rest of the process, so later calls are
        // a plain string comparison.
        if (null != cachedRomName) {
            return cachedRomName.equals(rom);
        }

        // Properties are probed in a fixed order and the first non-empty value wins; a null result
        // from a failed getprop counts as absent, as does an empty one.
        cachedRomVersion = getSystemProperty(PROP_MIUI_VERSION);
        if (!TextUtils.isEmpty(cachedRomVersion)) {
            cachedRomName = ROM_MIUI;
        } else {
            cachedRomVersion = getSystemProperty(PROP_EMUI_VERSION);
            if (!TextUtils.isEmpty(cachedRomVersion)) {
                cachedRomName = ROM_EMUI;
            } else {
                cachedRomVersion = getSystemProperty(PROP_OPPO_VERSION);
                if (!TextUtils.isEmpty(cachedRomVersion)) {
                    cachedRomName = ROM_OPPO;
                } else {
                    cachedRomVersion = getSystemProperty(PROP_VIVO_OS_VERSION);
                    if (!TextUtils.isEmpty(cachedRomVersion)) {
                        cachedRomName = ROM_VIVO;
                    } else {
                        cachedRomVersion = getSystemProperty(PROP_SMARTISAN_VERSION);
                        if (!TextUtils.isEmpty(cachedRomVersion)) {
                            cachedRomName = ROM_SMARTISAN;
                        } else {
                            // Flyme has no probed property here, so it is recognised when
                            // Build.DISPLAY contains FLYME in any letter case.
                            cachedRomVersion = Build.DISPLAY;
                            if (cachedRomVersion.toUpperCase().contains(ROM_FLYME)) {
                                cachedRomName = ROM_FLYME;
                            } else {
                                // An unrecognised ROM takes the upper-cased manufacturer as its
                                // name; for example, a manufacturer of "360" gives "360", which
                                // isQiku matches.
                                cachedRomVersion = "unknown";
                                cachedRomName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        return cachedRomName.equals(rom);
    }

    public static boolean isFlyme() {
        return checkRom(ROM_FLYME);
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            // Only the first line of output is read, and the process is destroyed in finally
            // whether or not reading succeeded.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
            input = null;
        } catch (IOException ex) {
            return null;
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != p) {
                p.destroy();
            }
        }
        return line;
    }

    public static boolean isEmui() {
        return checkRom(ROM_EMUI);
    }

    public static boolean isMiui() {
        return checkRom(ROM_MIUI);
    }

    public static String getRomName() {
        if (cachedRomName == null) {
            // Called with an empty name only to fill the cache; the comparison result is
            // discarded.
            checkRom("");
        }
        return cachedRomName;
    }

    public static String getRomVersion() {
        if (cachedRomVersion == null) {
            checkRom("");
        }
        return cachedRomVersion;
    }

    public static boolean isOppo() {
        return checkRom(ROM_OPPO);
    }

    public static boolean isQiku() {
        // checkRom never assigns QIKU itself, so this matches only through the manufacturer
        // fallback.
        return checkRom(ROM_QIKU) || checkRom("360");
    }

    public static boolean isVivo() {
        return checkRom(ROM_VIVO);
    }
}
