/*
 * Holds the activity, its application context and the phone-number auth helper that login-page
 * variants share, and gives them a factory, an orientation helper and a tip-label builder. A
 * caller gets a page from createPage, may call adjustForOrientation to fill the two offset fields
 * in dp, and then calls applyConfig, which each subclass implements to push its settings to the
 * helper. releaseActivity clears the activity reference, so every method that uses activity must
 * run before it.
 */
package auth.ui;

import aliyun.cem.com.aliyunphone.R;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.onekey.DisplayUtil;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class AuthPageBase {
    public Activity activity;
    /**
     * Application context taken in the constructor; unlike activity, it is kept after
     * releaseActivity.
     */
    public Context context;
    public PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Set only by adjustForOrientation; both stay 0 until it runs.
     */
    public int portraitOffset;
    public int landscapeOffset;


    public AuthPageBase(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mAlicomAuthHelper = authHelper;
    }

    /**
     * Themes 0–6 give DefaultAuthPage. Any other value returns
     * null, so callers must check.
     */
    public static AuthPageBase createPage(int theme, Activity activity, PhoneNumberAuthHelper authHelper) {
        switch (theme) {
            case 0:
                return new DefaultAuthPage(activity, authHelper);

            case 1:
                return new DefaultAuthPage(activity, authHelper);

            case 2:
                return new DefaultAuthPage(activity, authHelper);

            case 3:
                return new DefaultAuthPage(activity, authHelper);

            case 4:
                return new DefaultAuthPage(activity, authHelper);

            case 5:
                return new DefaultAuthPage(activity, authHelper);

            case 6:
                return new DefaultAuthPage(activity, authHelper);

            default:
                return null;
        }
    }

    /**
     * Picks a rotation from the display's current one, unless the requested orientation is in the
     * landscape or portrait family, which forces 90 or 180. For rotations 0 and 180, the width in
     * dp goes to portraitOffset and the height to landscapeOffset; for 90 and 270 they swap. With
     * 360 by 780 dp and a landscape request, portraitOffset becomes 780 and landscapeOffset 360.
     */
    public void adjustForOrientation(int configuration) {
        int rotation = 0;
        int screenHeight = DisplayUtil.getScreenHeight(context);
        int heightDp = DisplayUtil.pxToDp(context, screenHeight);
        int screenWidth = DisplayUtil.getScreenWidth(context);
        int widthDp = DisplayUtil.pxToDp(context, screenWidth);
        rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND names no orientation of its own, so the activity's requested orientation is used
        // in its place.
        if (configuration == ActivityInfo.SCREEN_ORIENTATION_BEHIND)
            configuration = activity.getRequestedOrientation();
        if (configuration == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                configuration == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                configuration == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        )
            rotation = Surface.ROTATION_90;
        else if (configuration == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                configuration == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ||
                configuration == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
            rotation = Surface.ROTATION_180;
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                portraitOffset = widthDp;
                landscapeOffset = heightDp;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                portraitOffset = heightDp;
                landscapeOffset = widthDp;
            default:

        }
    }

    /**
     * Builds a black 13 sp tip label, 50 dp tall and centered horizontally, meant for a
     * RelativeLayout parent. margin is the top margin in dp, and activity must still be set.
     */
    public View createTipView(int margin) {
        TextView textView = new TextView(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dpToPx(activity, 50));
        layoutParams.setMargins(0, DisplayUtil.dpToPx(context, margin), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setText(R.string.switch_msg);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * After this, adjustForOrientation and createTipView must not be called, because both read
     * activity.
     */
    public void releaseActivity() {
        activity = null;
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void onDestroy() {

    }

    public abstract void applyConfig();
}
