package com.norribex.user.ui.about;

/**
 * Implemented by the Hilt component to inject AboutActivity's fields.
 */
public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
