/*
 * Base activity that adds Hilt injection on top of BaseActivity. The constructor registers a
 * context-available listener that calls inject, which uses the lazily built
 * ActivityComponentManager to reach the activity component and fill the subclass's fields once.
 * onCreate sets up saved-state handle holders only when the application holds a Hilt component,
 * onDestroy clears them, and the default view-model factory goes through Hilt so registered view
 * models receive their dependencies.
 */
package com.norribex.cemhealth.ui.analyse.ecg;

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

public abstract class Hilt_EcgAnalyseActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Assigned once under componentLock and read outside the lock, which is why it is volatile.
   */
  public volatile ActivityComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  /**
   * Keeps inject from filling the fields again if the listener fires more than once.
   */
  public boolean injected = false;

  public Hilt_EcgAnalyseActivity() {
    registerOnContextAvailableListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory: Hilt's factory builds view models in its key set and hands any
    // other request to the wrapped one.
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerOnContextAvailableListener() {
    // Members are injected as soon as a context becomes available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazily created with double-checked locking
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final void initSavedStateHandles() {
    // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    componentManager().initSavedStateHandleHolders();
  }

  /**
   * The flag is set before the component call, so a call that arrives while injection is running
   * returns immediately rather than injecting twice.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EcgAnalyseActivityComponent) generatedComponent())
          .injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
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
