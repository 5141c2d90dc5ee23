/*
 * Converts between density-independent pixels and physical pixels using the display density, and
 * reads the screen's pixel width and height from the window manager. Each method is static and
 * keeps no state, so it needs a Context on every call.
 */
package app.onekey;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {

  public static int dpToPx(Context context, float dip) {
    float density;
    try {
      density = context.getResources().getDisplayMetrics().density;
    } catch (Exception e) {
      // If the resources or metrics cannot be read, the value is returned truncated, without
      // scaling.
      return (int) dip;
    }
    // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10 dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (int) (dip * density + 0.5f);
  }
  /**
   * 获取屏幕宽度
   * @param context
   */
  public static int getScreenWidth(Context context){
    //获取windowManager的实例
    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    //创建一个DisplayMetrics并获取屏幕尺寸
    DisplayMetrics dm = new DisplayMetrics();
    // Without a window manager the new DisplayMetrics is never filled, so its unset default width
    // is returned.
    if (wm != null) {
      wm.getDefaultDisplay().getMetrics(dm);
    }
    return dm.widthPixels;
  }

  /**
   * 获取屏幕高度
   * @param context
   */
  public static int getScreenHeight(Context context){
    //获取windowManager的实例
    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    //创建一个DisplayMetrics并获取屏幕尺寸
    DisplayMetrics dm = new DisplayMetrics();
    if (wm != null) {
      wm.getDefaultDisplay().getMetrics(dm);
    }
    return dm.heightPixels;
  }

  public static int pxToDp(Context context, float pxValue) {
    float density;
    try {
      density = context.getResources().getDisplayMetrics().density;
    } catch (Exception e) {
      return (int) pxValue;
    }
    // Divides by density and rounds to nearest: 60 px at density 3 gives 20 + 0.5 = 20.5, which is
    // cast to 20.
    return (int)(pxValue / density + 0.5f);
  }
}
