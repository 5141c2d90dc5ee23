/*
 * Base activity for FamilyActivity that injects its members and lets Hilt create its ViewModels. A
 * context-available listener added in the constructor triggers inject(). inject() casts the
 * component of a lazily created ActivityComponentManager to FamilyActivityInjector. The same
 * manager sets up saved-state holders after onCreate and clears them in onDestroy.
 * getDefaultViewModelProviderFactory wraps the superclass factory in Hilt's activity factory.
 */
package com.norribex.cemhealth.ui.family;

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

public abstract class Hilt_FamilyActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a manager only once it is fully
   * constructed.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();


  /**
   * Prevents a second injection if inject() is reached again from the listener or elsewhere.
   */
  public boolean injected = false;

  public Hilt_FamilyActivity() {
    super();
    // Must happen during construction, before onCreate dispatches the context-available listeners,
    // or injection would never run.
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        }
    );
  }

  // Hands the default creation extras to the saved state holder while it still needs them.
  private void initViewModelComponent(){
    // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Classes outside Hilt's key set fall back to the superclass factory passed here.
      return DefaultViewModelFactories.getActivityFactory(this,
          super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(); if no manager existed yet, componentManager() builds one
        // just to clear it.
        componentManager().clearSavedStateHandleHolders();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager(){
      if (componentManager == null) {
        synchronized (componentLock) {
          // Rechecked inside the lock so two threads racing past the first check still create a
          // single manager.
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }
  public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first makes a re-entrant inject() return early. The casts succeed only
      // for a FamilyActivity whose component implements FamilyActivityInjector; otherwise a
      // ClassCastException is thrown.
      injected = true;
      ((FamilyActivityInjector) generatedComponent()).injectActivity(
          UnsafeCasts.<FamilyActivity>unsafeCast(this));
    }
  }
}
