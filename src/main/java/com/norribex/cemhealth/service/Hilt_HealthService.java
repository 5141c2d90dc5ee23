/*
 * Base Service that lazily builds one Hilt ServiceComponentManager and uses its generated
 * component to inject the concrete HealthService. onCreate injects before calling super.onCreate,
 * so the injected fields are set before the rest of onCreate runs. componentManager() uses
 * double-checked locking on componentLock with a volatile field, so concurrent first calls create
 * only one manager.
 */
package com.norribex.cemhealth.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HealthService extends Service implements GeneratedComponentManagerHolder {
   public volatile ServiceComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final ServiceComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public ServiceComponentManager createComponentManager() {
      return new ServiceComponentManager(this);
   }

   @Override
   @CallSuper
   public void onCreate() {
      this.injectIfNecessary();
      super.onCreate();
   }

   public void injectIfNecessary() {
      if (!this.injected) {
         // The flag is set before the inject call, so later calls to injectIfNecessary skip
         // injection.
         this.injected = true;
         ((HealthServiceInjector)this.generatedComponent()).inject((HealthService)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
