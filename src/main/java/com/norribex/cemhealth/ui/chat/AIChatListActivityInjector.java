/*
 * Declares the entry point through which the activity component injects an AIChatListActivity;
 * Hilt_AIChatListActivity casts its generated component to this interface.
 */
package com.norribex.cemhealth.ui.chat;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AIChatListActivity.class)
@GeneratedEntryPoint
public interface AIChatListActivityInjector {
  void injectActivity(AIChatListActivity aIChatListActivity);
}
