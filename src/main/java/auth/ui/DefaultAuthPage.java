/*
 * Configures the auth helper's login page from a custom layout and a UI builder filled mostly from
 * app resources. applyConfig first drops earlier layout and view registrations, then registers the
 * layout with a delegate that forwards the created view to the optional listener, then builds and
 * installs the UI config. layoutId and loginMode are read when applyConfig runs, so set them
 * first. The listener is read when the view is created, so it can be set later.
 */
package auth.ui;

import aliyun.cem.com.aliyunphone.R;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class DefaultAuthPage extends AuthPageBase {
    /**
     * loginMode value for login. Any other value switches the button to the bind text and leaves
     * out the two app privacy entries.
     */
    public static final int LOGIN_MODE = 0;
    /**
     * Layout resource passed to the helper; it is 0 until setLayoutId is called.
     */
    public int layoutId;
    public ViewCreatedListener delegate;
    public int loginMode = LOGIN_MODE;


    public DefaultAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public ViewCreatedListener getDelegate() {
        return delegate;
    }

    public void setDelegate(ViewCreatedListener delegate) {
        this.delegate = delegate;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void applyConfig() {
        // Clears earlier registrations so that the helper holds only the layout added below when
        // applyConfig is called more than once.
        mAlicomAuthHelper.removeAuthRegisterXmlConfig();
        mAlicomAuthHelper.removeAuthRegisterViewConfig();

        AuthRegisterXmlConfig authRegisterXmlConfig = new AuthRegisterXmlConfig.Builder()
                .setLayout(layoutId,
                        new AbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View view) {
                                // The listener is optional and is looked up when the callback
                                // fires, not when the config was built.
                                if (delegate != null) {
                                    delegate.onViewCreated(view);
                                }
                            }
                        })
                .build();
        mAlicomAuthHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig);

        // The navigation bar, logo and account-switch entry are hidden, while sizes, offsets and
        // colors come from resources; the login button text depends on loginMode.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setNavHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setWebNavTextSizeDp(20)

                //logo
                .setLogoHidden(true)
                .setLogoWidth(context.getResources().getInteger(R.integer.logoWidth))
                .setLogoHeight(context.getResources().getInteger(R.integer.logoHeight))
                .setLogoImgDrawable(context.getResources().getDrawable(R.mipmap.logo))
                .setLogoOffsetY(context.getResources().getInteger(R.integer.logoMarginTop))
                .setSwitchAccHidden(true)

                //switch
                .setSwitchOffsetY(context.getResources().getInteger(R.integer.switchBtnMarginTop))

                //number
                .setNumberSizeDp(context.getResources().getInteger(R.integer.phoneNumberSize))
                .setNumberColor(context.getResources().getColor(R.color.phoneNumberColor))
                .setNumFieldOffsetY(context.getResources().getInteger(R.integer.NumberMarginTop))

                // slogan
                .setSloganHidden(false)
                .setSloganOffsetY(context.getResources().getInteger(R.integer.SloganMarginTop))
                .setSloganTextColor(context.getResources().getColor(R.color.sloganColor))

                //logBtn
                .setLogBtnBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_login_back))
                .setLogBtnText(loginMode == LOGIN_MODE
                        ? context.getString(R.string.my_phone_login)
                        : context.getString(R.string.my_phone_bind))
                .setLogBtnOffsetY(context.getResources().getInteger(R.integer.loginBtnMarginTop))
                .setLogBtnMarginLeftAndRight(context.getResources().getInteger(R.integer.loginBtnMarginLeftOrRight))
                .setLogBtnTextSizeDp(context.getResources().getInteger(R.integer.loginBtnTextSize));

        //AppPrivacy
        if (loginMode == LOGIN_MODE)
            builder.setAppPrivacyOne(context.getString(R.string.appPrivacyOne), context.getString(R.string.appPrivacyOneLink))
                    .setAppPrivacyTwo(context.getString(R.string.appPrivacyTwo), context.getString(R.string.appPrivacyTwoLink));
        // Privacy colors, the vendor prefix and suffix, checkbox images, background, transition
        // animations and portrait orientation apply in every mode; only the app privacy entries
        // above depend on loginMode.
        builder.setAppPrivacyColor(context.getResources().getColor(R.color.appPrivacyBaseColor),
                context.getResources().getColor(R.color.appPrivacyColor))
                .setVendorPrivacyPrefix(context.getString(R.string.PrivacyPrefix))
                .setPrivacyOffsetY_B(10)
                .setVendorPrivacySuffix(context.getString(R.string.PrivacySuffix))

                .setCheckedImgDrawable(context.getResources().getDrawable(R.drawable.checkbox_pressed))
                .setUncheckedImgDrawable(context.getResources().getDrawable(R.drawable.checkbox_normal))


                .setPageBackgroundPath("page_background_color")


                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        // Installs the finished config; later changes to layoutId or loginMode take effect only on
        // the next applyConfig call.
        mAlicomAuthHelper.setAuthUIConfig(builder.create());
    }

    /**
     * Callback that receives the view the helper hands to the custom layout's delegate; set it
     * through setDelegate.
     */
    public interface ViewCreatedListener {
        void onViewCreated(View view);
    }
}
