/*
 * Fragment base that ties ManualAddFragment into Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment once through ManualAddFragmentComponent.
 * The component manager is created lazily, and generatedComponent and inject both go through it.
 * getContext and onGetLayoutInflater hand out wrapped contexts so lookups see the fragment's
 * component, and the default ViewModel factory is wrapped so Hilt-bound view models can be built.
 */
package com.norribex.device.ui.add.manual;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norribex.core.base.view.BaseFragment;
import com.norribex.core.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A fragment that inherits from {@link BaseFragment} with Hilt overrides.
 */
public abstract class Hilt_ManualAddFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first attached context and never cleared, so later calls reuse it.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the host context at first initialization; while it is false, getContext returns null
   * once the fragment is detached.
   */
  public boolean contextFixDisabled;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Returns the component manager for this fragment, creating it once.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock after creation, and the locked re-check stops two threads
    // from both creating a manager.
    if(componentManagerInstance == null) {
      synchronized(componentLock) {
        if(componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Creates the component manager. Subclasses may override it.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    if(componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment once, when it is attached.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so even though both onAttach overloads call inject,
      // injection happens once.
      injected = true;
      ((ManualAddFragmentComponent) generatedComponent()).inject((ManualAddFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached with the fix enabled, null is returned as a plain fragment would, instead of
    // the cached wrapper.
    if(super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated by this fragment get a context bound to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Rejects a second attach to a different activity, since the cached componentContext would
    // still point at the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
