/*
 * Splash screen that shows its layout for three seconds and then gives way to the login screen
 * through the router. It keeps no state and sets no other listener.
 */
package com.norribex.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import router.ARouterProvider;

/**
 * 启动页，3s后直接打开登录界面
 */
public class LoginLunchActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_lunch);

        // The delayed task is posted on a view, so it runs on the main thread about 3000 ms later.
        findViewById(R.id.tv_info).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A splash the user already left opens nothing; otherwise it gives way to login.
                if (!isFinishing()) {
                    openLoginActivity();
                    // Finishing after navigating removes the splash from the back stack, so Back
                    // from login does not return here.
                    finish();
                }
            }
        }, 3000);
    }

    public final void openLoginActivity(){
        //直接进入登录页面
        ARouterProvider.getInstance().build("/login/login_activity").navigation();
    }
}
