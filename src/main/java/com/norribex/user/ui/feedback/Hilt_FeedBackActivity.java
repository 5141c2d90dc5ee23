/*
 * Injects FeedBackActivity using a listener added in the constructor, which calls injectActivity
 * when a context becomes available. The component comes from a component manager built on first
 * request and is cast to the FeedBackActivity injector. After the base onCreate, saved-state
 * handle holders are set up, and they are cleared again after the base onDestroy. ViewModels are
 * created through a factory that wraps the base class factory.
 */
package com.norribex.user.ui.feedback;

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

/**
 * Base class that creates the Hilt component for {@link FeedBackActivity} and injects it
 * once a context is available.
 */
public abstract class Hilt_FeedBackActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that skips the lock still reads a completely built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true before injection, so any later context-available event does not inject again.
   */
  public boolean injected = false;


  public Hilt_FeedBackActivity() {
    super();
    // Called from the constructor so the listener exists before the context is made available.
    registerInjector();
  }

  private void registerInjector() {
    // Register the listener to be notified when the context is available and inject if necessary.
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
        injectActivity();
        }
      });
  }

  private void injectIfNecessary() {
    // Only a Hilt application supplies the component; its manager keeps the saved-state holders.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base class factory so Hilt ViewModels can be built, and falls back to it for all
    // others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking once a manager exists; the second, under componentLock, stops
    // two racing threads from each building one.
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
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((FeedBackActivity_GeneratedInjector) generatedComponent()).injectFeedBackActivity((FeedBackActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNecessary();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after base teardown; if no manager was made earlier, componentManager() builds one
    // here.
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final Object generatedComponent() {
    // Reached through componentManager(), so this call may create the manager.
    return componentManager().generatedComponent();
  }
}
