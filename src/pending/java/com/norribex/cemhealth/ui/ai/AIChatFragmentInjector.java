/*
 * Entry point installed in the fragment component. Hilt_AIChatFragment casts its generated
 * component to this type to inject an AIChatFragment.
 */
package com.norribex.cemhealth.ui.ai;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AIChatFragment.class
)
@GeneratedEntryPoint
public interface AIChatFragmentInjector {
  void injectFragment(AIChatFragment fragment);
}
