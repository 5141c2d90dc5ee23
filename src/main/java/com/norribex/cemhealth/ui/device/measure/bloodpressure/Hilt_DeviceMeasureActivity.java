/*
 * Base activity that ties dependency injection to the lifecycle of DeviceMeasureActivity. The
 * constructor registers a context listener, so injectActivity runs as soon as a context is
 * available. injectActivity casts the component from the lazily built ActivityComponentManager to
 * DeviceMeasureActivityInjector and injects once. onCreate sets up the manager's saved-state
 * holders when the application supplies components, and onDestroy clears them. The default
 * ViewModel factory is wrapped so ViewModels can come from the component.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeviceMeasureActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public Hilt_DeviceMeasureActivity() {
    super();
    // Registered in the constructor so the listener is in place before any context-available
    // callback can fire; registering later could miss the injection.
    registerContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels are built through the component, with the superclass
    // factory passed along as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Listener to inject when context is available
   */
  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  // Lazily initialized component manager and object for synchronization
  public volatile ActivityComponentManager componentManager;

  /**
   * The single lock for the one-time creation in componentManager(); it is final, so every thread
   * synchronizes on the same object.
   */
  public final Object componentLock = new Object();

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }


  /**
   * Hands the view model creation extras to the saved state holder when the application
   * provides generated components.
   */
  public final void initSavedStateHandles() {
    // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Goes through componentManager(), so this creates a manager here if none existed yet.
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects the activity once.
   */
  public void injectActivity() {
    if (!injected) {
      // The flag is set before the injection call, so any later call does nothing, even one made
      // while injection is still running.
      injected = true;
      ((DeviceMeasureActivityInjector) generatedComponent()).injectActivity(((DeviceMeasureActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Set to true by injectActivity and never cleared in this class, so each instance is injected at
   * most once.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }
}
