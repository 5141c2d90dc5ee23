package com.norribex.cemhealth.ui.home.record;

/**
 * Hilt's component implements this to set RecordDetailActivity's injected fields.
 */
public interface RecordDetailActivity_GeneratedInjector {
  void injectRecordDetailActivity(RecordDetailActivity recordDetailActivity);
}
