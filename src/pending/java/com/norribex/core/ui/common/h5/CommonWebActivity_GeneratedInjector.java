package com.norribex.core.ui.common.h5;

/**
 * Entry point that fills CommonWebActivity's injected fields.
 */
public interface CommonWebActivity_GeneratedInjector {
  void injectCommonWebActivity(CommonWebActivity commonWebActivity);
}
