/*
 * Base fragment that injects CareFamilyFragment through the fragment component and makes its
 * context and layout inflater carry that component. On attach it wraps the host context once,
 * records the getContext fallback flag, and calls inject(). inject() casts the component of the
 * lazily built FragmentComponentManager to CareFamilyFragmentInjector. getContext and
 * onGetLayoutInflater return wrapped contexts, so code using them resolves dependencies through
 * this fragment, and ViewModels come from Hilt's fragment factory.
 */
package com.norribex.cemhealth.ui.family;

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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CareFamilyFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context, built on the first attach and kept afterwards;
   * onAttach(Activity) compares its activity with the new one to detect reuse under another
   * activity.
   */
  public ContextWrapper componentContext;

  /**
   * When true, getContext keeps returning the cached wrapper even after the superclass reports no
   * context.
   */
  public boolean disableGetContextFallback;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject() so members are injected once per fragment instance, even if several attach
   * paths call it.
   */
  public boolean injected = false;

  public Hilt_CareFamilyFragment() {
    super();
  }

  @Override
  public final FragmentComponentManager componentManager(){
    // Double-checked creation, with the volatile field and componentLock together giving one
    // manager across threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
  }

  public final void initializeComponentContext() {
    // Runs its body only once; later attaches reuse the wrapper and flag taken from the first host
    // context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CareFamilyFragmentInjector) generatedComponent()).injectFragment(
          UnsafeCasts.<CareFamilyFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, returns null as a plain fragment does, unless the fallback is disabled; then
    // it falls through and returns the cached wrapper.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this,
          super.getDefaultViewModelProviderFactory());
    }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Make sure that we're not re-using this Fragment within another Activity/Context.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads may run for one attach; the null check in initializeComponentContext
    // and the injected flag make the repeat do nothing.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper tied to this fragment, so views inflated through it see the
    // fragment's component and not only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Forces creation of the manager if needed, so inject() can call this before any other
    // component access.
    return componentManager().generatedComponent();
  }
}
