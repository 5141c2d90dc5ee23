/*
 * Entry-point interface installed in Hilt's activity component; Hilt_EcgRecordActivity calls
 * injectEcgRecordActivity once, through that component, to fill EcgRecordActivity's injected
 * fields.
 */
package com.norribex.cemhealth.ui.record.ecg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 *  当前Component注入相关信息；<br>
 * */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EcgRecordActivity.class)
@GeneratedEntryPoint
public interface EcgRecordActivityComponent {
    void injectEcgRecordActivity(EcgRecordActivity ecgRecordActivity);
}
