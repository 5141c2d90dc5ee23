package com.norribex.cemhealth.ui.splash;

/**
 * Declares the single method through which a SplashActivity receives its injected members.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
