/*
 * Controls the status bar: icon darkness through one of three strategies chosen by mode, plus its
 * color, transparency, height lookup, and whether the root view fits system windows. setDarkMode
 * dispatches on the mode constant. The two vendor strategies use reflection and report false when
 * any reflective step throws; the default strategy uses the platform's light-status-bar flag.
 * setStatusBarDarkMode always takes the default path.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 改变状态栏颜色 前景色
 */
public class StatusBarUtil {
    public static final int TYPE_MIUI = 0;
    public static final int TYPE_FLYME = 1;
    /**
     * Any mode other than 0 or 1 reaches the default strategy in setDarkMode, so this value only
     * needs to differ from those two.
     */
    public static final int TYPE_DEFAULT = 3;


    /**
     * Source-only marker for mode parameters; it lists no allowed values and has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE) public @interface StatusBarMode { }

    /**
     * 使用系统默认方式设置状态栏图标颜色
     *
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 总是返回true
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        setDarkMode(activity, TYPE_DEFAULT, dark);

        // Returns true whatever setDarkMode reports.
        return true;
    }

    public static boolean setFlymeDarkMode(Activity activity, boolean dark){
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The static flag bit is read with a null receiver; the per-window flags come from
            // this window's layout params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(winParams);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(winParams, value);
            // Changes to the params object take effect only once they are written back to the
            // window.
            window.setAttributes(winParams);
            return true;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return false;
    }


    public static boolean setDarkMode(Activity activity, @StatusBarMode int mode, boolean dark) {
        switch (mode) {
            case TYPE_MIUI:
                return setMiuiDarkMode(activity, dark);
            case TYPE_FLYME:
                return setFlymeDarkMode(activity, dark);
            default:
                return setAndroidMDarkMode(activity, dark);
        }
    }

    /**
     * 设置MIUI状态栏图标颜色
     *
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<?> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getDeclaredMethod("setExtraFlags", int.class, int.class);
            extraFlagField.setAccessible(true);
            // setExtraFlags takes a value and a mask. Passing the flag as both sets it; passing 0
            // with the flag as mask clears only that bit.
            if (dark) {
                //状态栏亮色且黑色字体
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(window, 0, darkModeFlag);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param dark     ture: 黑色前景色  false:白色前景色
     */
    public static boolean setAndroidMDarkMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR requests dark icons for a light bar, so dark sets it
            // and light clears it. The view is updated only when the bits actually change.
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            if (decorView.getSystemUiVisibility() != vis) {
                decorView.setSystemUiVisibility(vis);
            }
            return true;
        }
        return false;
    }


    /**
     * 设状态栏颜色
     *
     * @param statusBarColor 色值
     */
    public static void setStatusBarColor2(Activity activity, int statusBarColor) {
        activity.getWindow().setStatusBarColor(statusBarColor);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Resolves the platform dimension by name, giving 0 when the system defines none.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }


    @TargetApi(19)
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The layout flags let content draw under the status bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setRootFitSystemWindows( Activity activity, boolean fitSystemWindows) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // The first child of the content frame is the layout set by setContentView; with no child,
        // nothing is changed.
        if (contentView.getChildCount() > 0) {
            ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
            if (rootView != null) {
                rootView.setFitsSystemWindows(fitSystemWindows);
            }
        }
    }
}
