package com.norribex.cemhealth.ui.main;

/**
 * Entry point through which the component fills MainActivity's injected fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
