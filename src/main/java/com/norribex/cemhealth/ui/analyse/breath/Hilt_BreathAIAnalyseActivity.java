/*
 * Base activity that adds Hilt injection on top of BaseActivity. The constructor registers a
 * context-available listener that calls inject, which reaches the activity component through the
 * lazily built ActivityComponentManager and fills the subclass's fields once. onCreate then sets
 * up saved-state handle holders when the application holds a Hilt component, onDestroy clears
 * them, and the default view-model factory is routed through Hilt so that registered view models
 * get their dependencies.
 */
package com.norribex.cemhealth.ui.analyse.breath;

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

public abstract class Hilt_BreathAIAnalyseActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentLock and read outside it, which is why it is volatile.
   */
  public volatile ActivityComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  /**
   * Keeps inject from filling the fields more than once if the listener fires again.
   */
  public boolean injected = false;

  public Hilt_BreathAIAnalyseActivity() {
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    // Members are injected as soon as a context becomes available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandles() {
    // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory: Hilt's factory creates view models listed in its key set and
    // passes other requests to the wrapped one.
    return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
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

  /**
   * The flag is set before the component call, so a call made while injection is still running
   * returns at once instead of injecting twice.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BreathAIAnalyseActivityComponent) generatedComponent())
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
