package com.norribex.cemhealth.ui.home;

/**
 * Hilt's component implements this to set HomeFragment's injected field.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
