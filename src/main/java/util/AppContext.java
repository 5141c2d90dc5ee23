/*
 * Finds the process-wide Application once, by reflection, when the class loads, and offers helpers
 * for unit conversion, resource lookup and bitmap rotation. Every helper except isNotEmpty and
 * rotateBitmap reads the field that the static block sets, so that block must have found an
 * Application first.
 */
package util;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import java.lang.reflect.Method;
import java.util.List;

public class AppContext {
    /**
     * Stays null when both lookups fail, and the helpers below call methods on it with no null
     * check.
     */
    public static Application application;

    // Looks up the running Application through hidden framework classes via reflection.
    static {
        Application app;
        try {
            Class<?> activityThread = Class.forName("android.app.AppGlobals");
            Method method = activityThread.getMethod("getInitialApplication");
            app = (Application) method.invoke(null);
            if (app == null) {
                throw new IllegalStateException("Static initialization of Applications must be on main thread.");
            }
        } catch (final Exception e) {
            // Falls back to ActivityThread.currentApplication whenever AppGlobals fails, including
            // the null result rejected just above.
            Log.e(AppContext.class.getSimpleName(), "Failed to get current application from AppGlobals." + e.getMessage());
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method method = activityThread.getMethod("currentApplication");
                app = (Application) method.invoke(null);
            } catch (final Exception ex) {
                app = null;
                Log.e(AppContext.class.getSimpleName(), "Failed to get current application from ActivityThread." + ex.getMessage());
            }
        }
        application = app;
    }


    /**
     * True only for a list that is non-null and non-empty.
     */
    public static boolean isNotEmpty(List mlist) {
        return mlist != null && !mlist.isEmpty();
    }

    public static Application getApplication() {
        return application;
    }


    /**
     * The cast truncates: at density 1.5, 3dp gives 4.5 and returns 4.
     */
    public static int dpToPx(float dp) {
        Resources r = getApplication().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }


    public static int spToPx(float sp) {
        Resources r = getApplication().getResources();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics()));
    }

    public static int getColorRes(@ColorRes int colorRes) {
        return getApplication().getResources().getColor(colorRes);
    }

    public static int getDimenOffset(@DimenRes int dimen) {
        return getApplication().getResources().getDimensionPixelOffset(dimen);
    }

    /**
     * Returns a copy rotated 90 degrees clockwise, with width and height swapped, wrapped in a
     * drawable built without Resources.
     */
    public static Drawable rotateBitmap(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.setRotate(90,
                source.getWidth() / 2f, source.getHeight() / 2f);
        float[] values = new float[9];
        matrix.getValues(values);
        // Shifts the total translation to (source height, 0) so the rotated image fills the new
        // bitmap. For a 200x100 source, rotating about (100,50) gives a translation of (150,-50),
        // and adding (-50,50) leaves (100,0), which maps (0,0) to (100,0) and (200,100) to
        // (0,200).
        matrix.postTranslate(source.getHeight() - values[Matrix.MTRANS_X], 0 - values[Matrix.MTRANS_Y]);
        Bitmap bitmap = Bitmap.createBitmap(source.getHeight(), source.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(source, matrix, paint);
        return new BitmapDrawable(null, bitmap);
    }
}
