package com.norribex.cemhealth.ui.chat;

import h4.EntryPointAnnotation;

import app.route.ActivityComponent;

import v4.GeneratedFor;

import x4.Marker;

/**
 * Entry point on the activity component that injects the fields of AIChatListActivity.
 */
@EntryPointAnnotation(ActivityComponent.class)
@GeneratedFor(topLevelClass = AIChatListActivity.class)
@Marker
public interface AIChatListActivityInjector {
  void injectActivity(AIChatListActivity aIChatListActivity);
}
