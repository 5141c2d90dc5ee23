/*
 * Base activity that adds Hilt injection to BaseActivity. Its constructor registers a listener, so
 * injection runs once when the activity gets a context, using a component from a lazily created
 * ActivityComponentManager. onCreate sets up the saved-state handle holders and onDestroy clears
 * them. The default ViewModel factory is replaced by Hilt's activity factory.
 */
package com.norribex.cemhealth.ui.health;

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

public abstract class Hilt_HealthHistoryActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HealthHistoryActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    initializeContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // inject() checks the injected flag, so a second dispatch does nothing.
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on componentManagerLock, so at most one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity's generated component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set before the component call, so a re-entrant call does not inject twice.
    if (!injected) {
      injected = true;
      ((HealthHistoryActivityInjector) generatedComponent()).inject((HealthHistoryActivity) UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate has finished.
    initializeSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the holders after the superclass teardown has run.
    componentManager().clearSavedStateHandleHolders();
  }

  public final void initializeSavedStateHandle() {
    // Saved-state setup is skipped when the application does not hold a generated component.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
