/*
 * Base activity that injects SecondActivity's dependencies through a lazily built
 * ActivityComponentManager. The constructor registers a context listener, so inject runs once the
 * context is available. inject casts the generated component to SecondActivityInjector and passes
 * it this activity. onCreate sets up the manager's saved-state holders when the application
 * supplies the component, and onDestroy clears them. The default ViewModel factory is wrapped with
 * Hilt's.
 */
package com.norribex.cemhealth.ui;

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

public abstract class Hilt_SecondActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked read in componentManager sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set once by inject and never reset, so repeated context callbacks inject only once.
   */
  public boolean injected = false;

  public Hilt_SecondActivity() {
    super();
    // Registering here, before any lifecycle callback, puts the listener in place by the time the
    // context becomes available.
    addContextListener();
  }

  public final void addContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SecondActivity.this.inject();
      }
    });
  }

  /**
   * Returns the component manager, creating it on first use.
   * <p>
   * Double-checked locking ensures that only one instance is created when
   * several threads call this method at the same time.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponent();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }


  public final void injectIfNeeded() {
    // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built around the inherited factory, which it receives as an argument.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call to inject during injection returns at
      // once.
      injected = true;
      ((SecondActivityInjector) generatedComponent()).injectActivity((SecondActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This call to componentManager() builds the manager if it was never built, then clears its
    // holders.
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
