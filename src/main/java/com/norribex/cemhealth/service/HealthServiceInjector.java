package com.norribex.cemhealth.service;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ServiceComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
   topLevelClass = HealthService.class
)
@InstallIn(ServiceComponent.class)
public interface HealthServiceInjector {
   /**
    * Called from Hilt_HealthService.injectIfNecessary to fill the service's injected fields.
    */
   void inject(HealthService healthService);
}
