/*
 * Base class for BloodPressureRecordActivity that gives it Hilt injection; injectActivity casts
 * this instance to that class. The constructor registers a context-available listener that injects
 * the activity once. Injection goes through an ActivityComponentManager that is created lazily and
 * shared by componentManager() and generatedComponent(). View model creation is routed through
 * Hilt's activity factory. The manager's saved-state holders are set up after super.onCreate and
 * cleared after super.onDestroy.
 */
package com.norribex.cemhealth.ui.record.bp;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.base.viewmodel.BaseViewModel;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BloodPressureRecordActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  // Generated Component holder.
  public volatile ActivityComponentManager componentManager;
  /**
   * Guards the one-time creation of componentManager.
   */
  public final Object lock = new Object();
  /**
   * Set before inject runs, so a repeated context callback does not inject a second time.
   */
  public boolean injected = false;

  public Hilt_BloodPressureRecordActivity() {
    super();
    // Registering here, before onCreate, lets injection happen as soon as a context is available,
    // without the subclass having to make a call.
    registerInjectListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds view models registered with Hilt and hands any other class to the
    // default factory passed in here.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking once the manager exists. The second check, under the lock,
    // keeps two racing threads from building two managers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final void initSavedStateHandles() {
    // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((BloodPressureRecordActivityInjector) generatedComponent()).inject((BloodPressureRecordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
