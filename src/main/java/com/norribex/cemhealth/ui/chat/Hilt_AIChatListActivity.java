/*
 * Base class for AIChatListActivity that ties Hilt field injection into the BaseActivity
 * lifecycle. The constructor registers a context-available listener. When that listener fires,
 * injectActivityOnce casts the generated component to AIChatListActivityInjector and injects the
 * activity, at most once. The component manager is created lazily and shared by every method here.
 * onCreate prepares the manager's saved-state holders when the application is a Hilt component
 * holder, and onDestroy clears them. The default ViewModel factory is wrapped so Hilt view models
 * resolve from this activity.
 */
package com.norribex.cemhealth.ui.chat;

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

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AIChatListActivity<VM extends BaseViewModel,VB extends ViewBinding> extends BaseActivity<VM,VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the inject call, so a second context callback cannot inject twice.
   */
  public boolean injected = false;


  public Hilt_AIChatListActivity() {
    super();
    // Registering in the constructor makes the listener exist before any context is attached.
    setupContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void setupContextListener() {
    // Inject as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivityOnce();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the unlocked null test skips the lock once the manager exists, and the
    // second test inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized(componentLock){
        if(componentManager == null){
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final, so a subclass can supply another manager; componentManager() calls it only while
   * the field is still null.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final void injectIfNeeded() {
    // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  public void injectActivityOnce() {
    if (!injected) {
      injected = true;
      ((AIChatListActivityInjector) generatedComponent()).injectActivity(((AIChatListActivity)  UnsafeCasts.unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the saved-state holders are set up only once the base activity
    // has been created.
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the holders after the base teardown, pairing with the setup done in injectIfNeeded.
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
