/*
 * Entry-point interface installed in Hilt's activity component; through it, injectSplashActivity
 * fills a SplashActivity's injected fields.
 */
package com.norribex.cemhealth.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 *  当前Component注入相关信息；<br>
 * */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashActivityComponent {
    void injectSplashActivity(SplashActivity splashActivity);
}
