/*
 * Base fragment that injects DeviceMeasuringFragment and gives it a context tied to its own
 * component. Each onAttach wraps the host context once in a FragmentComponentManager wrapper and
 * reads the get-context fix flag. It then injects once through DeviceMeasuringFragmentInjector,
 * cast from the lazily built component. getContext and onGetLayoutInflater expose that wrapper, so
 * lookups and inflated views see the fragment's component. The default ViewModel factory is
 * wrapped the same way. Reattaching to a different activity fails a state check.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.measuring;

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

public abstract class Hilt_DeviceMeasuringFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManagerHolder {
  public Hilt_DeviceMeasuringFragment() {
    super();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the delegate of the component-backed factory.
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
    // Double-checked locking on the volatile field; the inner check keeps concurrent first calls
    // from building two managers.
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
    // Only the first call builds the wrapper and reads the flag. Later attaches reuse it, which is
    // why onAttach(Activity) checks that the activity still matches.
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
    // Once the flag has been read as disabled, a missing host context falls through to here and
    // the wrapper from the earlier attach is returned.
    initContext();
    return baseContext;
  }

  /**
   * Injects the fragment if it has not yet been injected.
   */
  public void injectFragment() {
    if (!injected) {
      // Set before injecting, so repeated onAttach calls inject only once.
      injected = true;
      ((DeviceMeasuringFragmentInjector) generatedComponent()).injectFragment(((DeviceMeasuringFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Example: the first attach finds baseContext null and passes; attaching again to the same
    // activity passes; attaching to another activity fails, because the wrapper still resolves to
    // the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // Unlike the Activity overload, this one does no same-activity check before reusing the
    // wrapper.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater, so views inflated here resolve this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Null until the first initContext call, then kept for the fragment's lifetime.
   */
  public ContextWrapper baseContext;

  /**
   * Stays false until initContext reads it.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;
}
