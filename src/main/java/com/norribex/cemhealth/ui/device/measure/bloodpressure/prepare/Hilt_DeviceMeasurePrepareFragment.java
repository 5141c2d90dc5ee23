/*
 * Base fragment that injects DeviceMeasurePrepareFragment and supplies a context bound to its
 * component. On attach, initContext wraps the host context once and records the get-context fix
 * flag, then injectFragment casts the lazily created component to
 * DeviceMeasurePrepareFragmentInjector and injects a single time. getContext returns the wrapper,
 * and onGetLayoutInflater clones the inflater around it, so inflated views reach the fragment's
 * bindings. The default ViewModel factory also routes through the component. Attaching to a
 * second, different activity is rejected by a state check.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeviceMeasurePrepareFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
  public Hilt_DeviceMeasurePrepareFragment() {
    super();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The component-backed factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily initialized component manager and object for synchronization
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read avoids locking once the manager exists; rechecking under the lock stops a
    // second creation when two threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Wraps the host context once and reads the get-context fix flag
  public final void initContext() {
    // The wrapper and flag are set on the first call only; a later attach keeps the old wrapper,
    // hence the activity check in onAttach(Activity).
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context this returns null unless the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With the fix disabled, this is reached even after the host context is gone, returning the
    // wrapper kept from the earlier attach.
    initContext();
    return baseContext;
  }

  /**
   * Injects the fragment if it has not yet been injected.
   */
  public void injectFragment() {
    if (!injected) {
      // Marked before the injector runs, so later onAttach calls skip injection.
      injected = true;
      ((DeviceMeasurePrepareFragmentInjector) generatedComponent()).injectFragment(((DeviceMeasurePrepareFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Example: with baseContext still null the check passes; with a wrapper from activity A,
    // attaching to A passes and attaching to B fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // No same-activity check here, unlike the Activity overload.
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the clone gives views the wrapper context, so they resolve this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Filled by the first initContext call and not reset afterwards.
   */
  public ContextWrapper baseContext;

  public boolean disableGetContextFix;

  /**
   * Becomes true in injectFragment and is not reset here.
   */
  public boolean injected = false;
}
