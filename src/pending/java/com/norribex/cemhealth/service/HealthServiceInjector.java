package com.norribex.cemhealth.service;

import h4.InstallIn;

import app.route.ServiceComponent;

import v4.OriginatingElement;

import x4.GeneratedEntryPoint;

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
